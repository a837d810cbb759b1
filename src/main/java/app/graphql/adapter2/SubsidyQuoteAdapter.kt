/*
 * Converts CalculateJalriLorCartQuery.Subsidy1 between JSON and Kotlin: three integer cent amounts
 * named postSubsidyPostTaxCents, postSubsidyPreTaxCents and postSubsidySalesTaxCents, plus a list
 * of rules. The amounts use IntAdapter, and each rule object is read or written by
 * RedeemableAdapter inside list(). Every field is required.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object SubsidyQuoteAdapter : Adapter<CalculateJalriLorCartQuery.Subsidy1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalculateJalriLorCartQuery.Subsidy1 {
        var _postSubsidyPostTaxCents: Int? = null
        var _postSubsidyPreTaxCents: Int? = null
        var _postSubsidySalesTaxCents: Int? = null
        var _rules: List<CalculateJalriLorCartQuery.Rule>? = null

        while (true) {
            // Branch numbers 0 to 3 follow FIELD_NAMES, so "postSubsidySalesTaxCents" is 2 and
            // "rules" is 3. Inserting a name into the list means renumbering every branch after
            // it.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _postSubsidyPostTaxCents = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _postSubsidyPreTaxCents = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _postSubsidySalesTaxCents = IntAdapter.fromJson(reader, customScalarAdapters)
                // The list is not wrapped in nullable(), so "rules" is read as an array of
                // objects. An empty array gives an empty list.
                3 -> _rules = RedeemableAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All four values are forced with !!, so leaving out any key, for example "rules", throws
        // NullPointerException instead of producing a partial Subsidy1.
        return CalculateJalriLorCartQuery.Subsidy1(
            postSubsidyPostTaxCents = _postSubsidyPostTaxCents!!,
            postSubsidyPreTaxCents = _postSubsidyPreTaxCents!!,
            postSubsidySalesTaxCents = _postSubsidySalesTaxCents!!,
            rules = _rules!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CalculateJalriLorCartQuery.Subsidy1) {
        writer.name("postSubsidyPostTaxCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.postSubsidyPostTaxCents)

        writer.name("postSubsidyPreTaxCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.postSubsidyPreTaxCents)

        writer.name("postSubsidySalesTaxCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.postSubsidySalesTaxCents)

        writer.name("rules")
        RedeemableAdapter.obj().list().toJson(writer, customScalarAdapters, value.rules)
    }

    private val FIELD_NAMES = listOf(
        "postSubsidyPostTaxCents",
        "postSubsidyPreTaxCents",
        "postSubsidySalesTaxCents",
        "rules"
    )
}
