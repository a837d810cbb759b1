/*
 * Converts GetPopupOrderDetailsQuery's UserPrice, imported as UserPrice2, between JSON and three
 * required integer fields in cents. It matches PriceBreakdownAdapter2 key for key but targets a
 * different generated type, so the two cannot be swapped without a type error.
 */
package app.graphql.adapter2

import app.graphql.GetPopupOrderDetailsQuery.UserPrice as UserPrice2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TotalsAdapter : Adapter<UserPrice2> {
    private val FIELD_NAMES = listOf("subtotalCents", "taxCents", "totalCents")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPrice2 {
        var subtotalCents: kotlin.Int? = null
        var taxCents: kotlin.Int? = null
        var totalCents: kotlin.Int? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> subtotalCents = com.apollographql.apollo3.api.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> taxCents = com.apollographql.apollo3.api.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> totalCents = com.apollographql.apollo3.api.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // subtotalCents, taxCents and totalCents must all appear. For example,
                    // {"subtotalCents": 500, "taxCents": 40} leaves totalCents null, and !! throws
                    // NullPointerException. A repeated key keeps its last value.
                    return UserPrice2(subtotalCents = subtotalCents!!, taxCents = taxCents!!, totalCents = totalCents!!)
                }
            }
        }
    }

    /**
     * Writes all three names in list order; the enclosing object comes from the obj() wrapper that
     * a caller applies.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPrice2) {
        writer.name("subtotalCents")
        com.apollographql.apollo3.api.IntAdapter.toJson(writer, customScalarAdapters, value.subtotalCents)
        writer.name("taxCents")
        com.apollographql.apollo3.api.IntAdapter.toJson(writer, customScalarAdapters, value.taxCents)
        writer.name("totalCents")
        com.apollographql.apollo3.api.IntAdapter.toJson(writer, customScalarAdapters, value.totalCents)
    }
}
