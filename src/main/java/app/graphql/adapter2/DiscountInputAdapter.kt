/*
 * Writes the input variable of CreateCardMutation as an "input" field holding an object built by
 * PaymentCardInputAdapter. Reading is not supported and always throws IllegalStateException.
 */
package app.graphql.adapter2

import app.graphql.CreateCardMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.PaymentCardInputAdapter

object DiscountInputAdapter : Adapter<CreateCardMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCardMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Only emits a name and a value, so it depends on the caller to open and close the surrounding
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCardMutation) {
        writer.name("input")
        PaymentCardInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
