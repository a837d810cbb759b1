/*
 * Serialises the variables of SearchPopupMenuItemQuery as a single "input" field that holds an
 * object with barcode and popupEventId. It has no reading side.
 */
package app.graphql.adapter2

import app.graphql.SearchPopupMenuItemQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only: sends SearchPopupMenuItemQuery's variables, the SearchPopupMenuItemInput object under
 * "input" with both of its required fields.
 */
object PaymentInputAdapter : Adapter<SearchPopupMenuItemQuery> {
    /**
     * Any attempt to decode through this adapter throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPopupMenuItemQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchPopupMenuItemQuery) {
        // Only a name is written here, so an object must already be open on the writer when toJson
        // is called.
        writer.name("input")
        // The nested object is opened and closed by hand because the fields are written straight
        // from value.input rather than through an obj() adapter.
        writer.beginObject()
        writer.name("barcode")
        StringAdapter.toJson(writer, customScalarAdapters, value.input.barcode)
        writer.name("popupEventId")
        StringAdapter.toJson(writer, customScalarAdapters, value.input.popupEventId)
        writer.endObject()
    }
}
