/*
 * Reads and writes the top-level data of GetCafeEventForLocationQuery, handing its one
 * getCafeEventForLocation field to CafeEventResultAdapter. obj() gives the nested adapter its
 * object braces, and nullable() maps JSON null to Kotlin null, so the result may be null.
 */
package app.graphql.adapter2

import app.graphql.GetCafeEventForLocationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

object EventQueryAdapter : Adapter<GetCafeEventForLocationQuery.Data> {
    private val RESPONSE_NAMES = listOf("getCafeEventForLocation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCafeEventForLocationQuery.Data {
        var getCafeEventForLocation: GetCafeEventForLocationQuery.GetCafeEventForLocation? = null

        // Only index 0 is known, so the first other result from selectName ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> getCafeEventForLocation = CafeEventResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The field is not forced with !!, so a response without getCafeEventForLocation still
        // yields Data with a null field.
        return GetCafeEventForLocationQuery.Data(
            getCafeEventForLocation = getCafeEventForLocation
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCafeEventForLocationQuery.Data) {
        writer.name("getCafeEventForLocation")
        CafeEventResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getCafeEventForLocation)
    }
}
