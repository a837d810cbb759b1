/*
 * Maps a JSON object with codeAsString and message to GetCafeEventForLocationQuery.Detail and
 * back. Both fields are read as strings by name and written in list order.
 */
package app.graphql.adapter2

import app.graphql.GetCafeEventForLocationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object CodeMessageAdapter2 : Adapter<GetCafeEventForLocationQuery.Detail> {
    private val RESPONSE_NAMES = listOf("codeAsString", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCafeEventForLocationQuery.Detail {
        var codeAsString: String? = null
        var message: String? = null


        // Index 0 is codeAsString and 1 is message; the first selectName result that is neither
        // ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> codeAsString = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are required. An object missing either one leaves its variable null, and !!
        // throws NullPointerException before any Detail is built.
        return GetCafeEventForLocationQuery.Detail(
            codeAsString = codeAsString!!,
            message = message!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCafeEventForLocationQuery.Detail) {
        writer.name("codeAsString")
        StringAdapter.toJson(writer, customScalarAdapters, value.codeAsString)
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
