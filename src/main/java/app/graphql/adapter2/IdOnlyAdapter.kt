/*
 * Converts GetCafeEventForLocationQuery.CafeEvent, which carries only a string id, to and from
 * JSON.
 */
package app.graphql.adapter2

import app.graphql.GetCafeEventForLocationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object IdOnlyAdapter : Adapter<GetCafeEventForLocationQuery.CafeEvent> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCafeEventForLocationQuery.CafeEvent {
        var id: String? = null

        // selectName returns 0 only for id, and any other result ends the loop; a repeated id key
        // overwrites the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id is required: if it never appeared, !! throws NullPointerException.
        return GetCafeEventForLocationQuery.CafeEvent(
            id = id!!
        )
    }

    /**
     * Writes just the id key; the caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCafeEventForLocationQuery.CafeEvent) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
