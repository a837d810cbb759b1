/*
 * Converts GetUserPayloadQuery.Detail, a message and a codeAsString, to and from JSON. It has the
 * same shape as CodeMessageAdapter2, but the names are in the opposite order, so here index 0 is
 * message and 1 is codeAsString.
 */
package app.graphql.adapter2

import app.graphql.GetUserPayloadQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ErrorDetailsAdapter2 : Adapter<GetUserPayloadQuery.Detail> {
    private val RESPONSE_NAMES = listOf("message", "codeAsString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPayloadQuery.Detail {
        var message: String? = null
        var codeAsString: String? = null


        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> codeAsString = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both strings are required: a missing key leaves its variable null, and !! throws
        // NullPointerException.
        return GetUserPayloadQuery.Detail(
            message = message!!,
            codeAsString = codeAsString!!
        )
    }

    /**
     * Writes message first and codeAsString second, matching the RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPayloadQuery.Detail) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("codeAsString")
        StringAdapter.toJson(writer, customScalarAdapters, value.codeAsString)
    }
}
