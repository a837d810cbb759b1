/*
 * Maps the getCafeEventForLocation result between JSON and its Kotlin class, which carries an
 * optional cafe event and an optional error. The event is read and written through IdOnlyAdapter
 * and the error through ErrorPayloadAdapter. Each is wrapped by obj() and nullable(), so a JSON
 * null becomes a Kotlin null and back.
 */
package app.graphql.adapter2

import app.graphql.GetCafeEventForLocationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CafeEventResultAdapter : Adapter<GetCafeEventForLocationQuery.GetCafeEventForLocation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCafeEventForLocationQuery.GetCafeEventForLocation {
        var _cafeEvent: GetCafeEventForLocationQuery.CafeEvent? = null
        var _error: GetCafeEventForLocationQuery.Error? = null

        while (true) {
            // Index 0 is "cafeEvent" and 1 is "error", matching the order of FIELD_NAMES.
            // Reordering that list without renumbering these branches would swap the two fields.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _cafeEvent = IdOnlyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> _error = ErrorPayloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetCafeEventForLocationQuery.GetCafeEventForLocation(
            cafeEvent = _cafeEvent,
            error = _error
        )
    }

    /**
     * Both keys are always written, and a null value is emitted as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCafeEventForLocationQuery.GetCafeEventForLocation) {
        writer.name("cafeEvent")
        IdOnlyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.cafeEvent)

        writer.name("error")
        ErrorPayloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }

    private val FIELD_NAMES = listOf(
        "cafeEvent",
        "error"
    )
}
