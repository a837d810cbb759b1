/*
 * Decodes the result of GetPopupOrderDetailsQuery into GetPopupOrderDetails, which holds an
 * optional popupOrderDetails object and an optional error, and encodes it back. Each part goes to
 * its own adapter, OrderDetailsAdapter or ErrorResponseV2Adapter, through obj().nullable().
 */
package app.graphql.adapter2

import app.graphql.GetPopupOrderDetailsQuery
import app.graphql.GetPopupOrderDetailsQuery.GetPopupOrderDetails
import app.graphql.GetPopupOrderDetailsQuery.PopupOrderDetails
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PopupOrderResultAdapter : Adapter<GetPopupOrderDetails> {
    private val RESPONSE_NAMES = listOf(
        "popupOrderDetails",
        "error"
    )

    /**
     * The adapter does not require exactly one of the two: a response with both, or with neither,
     * still decodes, so callers must check each field for null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPopupOrderDetails {
        var popupOrderDetails: PopupOrderDetails? = null
        var error: GetPopupOrderDetailsQuery.Error? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() catches a JSON null before OrderDetailsAdapter runs, and obj()
                // handles the braces of a non-null object.
                0 -> popupOrderDetails = OrderDetailsAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                1 -> error = ErrorResponseV2Adapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetPopupOrderDetails(
            popupOrderDetails = popupOrderDetails,
            error = error
        )
    }

    /**
     * Both keys are always written, with JSON null for an absent part.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPopupOrderDetails) {
        writer.name("popupOrderDetails")
        OrderDetailsAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.popupOrderDetails)
        writer.name("error")
        ErrorResponseV2Adapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.error)
    }
}
