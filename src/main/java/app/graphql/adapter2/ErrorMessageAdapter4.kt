/*
 * Converts the message and codeAsString pair that CreateCardMutation.CreateCardDetail holds
 * between JSON and Kotlin. Reading is by name in any order; writing follows the fixed
 * RESPONSE_NAMES order.
 */
package app.graphql.adapter2

import app.graphql.CreateCardMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ErrorMessageAdapter4 : Adapter<CreateCardMutation.CreateCardDetail> {
    /**
     * Index 0 is message and 1 is codeAsString; the when branches in fromJson rely on this order.
     */
    private val RESPONSE_NAMES = listOf("message", "codeAsString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCardMutation.CreateCardDetail {
        var message: String? = null
        var codeAsString: String? = null


        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> codeAsString = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are required. If either key never appears, its variable stays null and !!
        // throws NullPointerException instead of returning a partial CreateCardDetail.
        return CreateCardMutation.CreateCardDetail(
            message = message!!,
            codeAsString = codeAsString!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCardMutation.CreateCardDetail) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("codeAsString")
        StringAdapter.toJson(writer, customScalarAdapters, value.codeAsString)
    }
}
