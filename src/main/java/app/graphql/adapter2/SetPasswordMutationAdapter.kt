/*
 * Reads and writes the data root of SetNewPasswordMutation. Its one field, setNewPassword, is
 * handed to ErrorResponseAdapter2 inside obj().nullable(). fromJson returns as soon as selectName
 * finds no further listed name, and toJson always writes the field.
 */
package app.graphql.adapter2

import app.graphql.SetNewPasswordMutation
import app.graphql.SetNewPasswordMutation.SetNewPassword
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Top-level data of SetNewPasswordMutation. setNewPassword is nullable, so a null or absent field
 * gives Data(setNewPassword = null).
 */
internal object SetPasswordMutationAdapter : Adapter<SetNewPasswordMutation.Data> {
    /**
     * Index 0 of this list is the only branch fromJson handles.
     */
    private val FIELD_NAMES = listOf("setNewPassword")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetNewPasswordMutation.Data {
        var setNewPassword: SetNewPassword? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A repeated setNewPassword keeps the last value read.
                0 -> setNewPassword = ErrorResponseAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // Returning from inside the loop has the same effect as a break followed by
                    // construction.
                    return SetNewPasswordMutation.Data(setNewPassword = setNewPassword)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetNewPasswordMutation.Data) {
        writer.name("setNewPassword")
        // A null setNewPassword is written as JSON null.
        ErrorResponseAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.setNewPassword)
    }
}
