/*
 * Serialises the input variable of SetNewPasswordMutation by writing an "input" key whose object
 * is produced by ChangePasswordInputAdapter wrapped in obj(). It works in one direction only:
 * fromJson always throws IllegalStateException.
 */
package app.graphql.adapter2

import app.graphql.SetNewPasswordMutation
import app.graphql.adapter.ChangePasswordInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object InputWrapperAdapter : Adapter<SetNewPasswordMutation> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetNewPasswordMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * value.input is not wrapped in nullable(), so it is always written as a full object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetNewPasswordMutation) {
        writer.name("input")
        ChangePasswordInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
