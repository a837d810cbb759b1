/*
 * Reads and writes an UpdateCardMutation Detail made of two required strings, message and
 * codeAsString. It uses the same index-driven loop as the other adapters here, but its key list
 * starts with message, so branch 0 is message and branch 1 is codeAsString. toJson writes them in
 * that same order.
 */
package app.graphql.adapter2

import app.graphql.UpdateCardMutation.Detail
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorInfoAdapter2 : Adapter<Detail> {
    private val FIELD_NAMES = listOf("message", "codeAsString")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Detail {
        var message: kotlin.String? = null
        var codeAsString: kotlin.String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> message = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> codeAsString = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Construction happens only after the loop sees no further known key. Either
                    // missing string makes !! throw NullPointerException.
                    return Detail(message = message!!, codeAsString = codeAsString!!)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Detail) {
        writer.name("message")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("codeAsString")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.codeAsString)
    }
}
