/*
 * Serializes only the variables of GetCafeEventForLocationQuery. Reading always throws, and
 * writing emits a single "input" field whose object comes from CafeTimeSlotInputAdapter.
 */
package app.graphql.adapter2

import app.graphql.GetCafeEventForLocationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.CafeTimeSlotInputAdapter

object CafeInputAdapter : Adapter<GetCafeEventForLocationQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCafeEventForLocationQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes a name without opening an object, so the caller must already have begun the enclosing
     * JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCafeEventForLocationQuery) {
        writer.name("input")
        CafeTimeSlotInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
