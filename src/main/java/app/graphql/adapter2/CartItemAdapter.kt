/*
 * Converts one cart menu item between JSON and CalculateJalriLorCartQuery.MenuItem. fromJson reads
 * fields by name in any order, and toJson writes them back in a fixed order. Scalar fields use
 * Apollo's built-in adapters, and priceType goes through ThirdWrapperStringAdapter. The nested
 * subsidy object goes through SubsidyQuoteAdapter, wrapped so that a JSON null becomes a null
 * subsidy.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import app.graphql.adapter.ThirdWrapperStringAdapter
import app.input.PriceTypeEnum
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

object CartItemAdapter : Adapter<CalculateJalriLorCartQuery.MenuItem> {
    /**
     * Each position in this list is the index that selectName returns and that the when branches
     * in fromJson match. Reordering or inserting a name therefore means renumbering those
     * branches.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "salesTaxCents", "preTaxPriceCents", "postTaxPriceCents", "priceType", "quantity", "subsidy")

    /**
     * Reads fields until selectName stops returning a listed index, and keeps the last value if a
     * name repeats. The reader must already be inside the object; obj() around this adapter
     * supplies the braces.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalculateJalriLorCartQuery.MenuItem {
        var id: Int? = null
        var name: String? = null
        var salesTaxCents: Any? = null
        var preTaxPriceCents: Any? = null
        var postTaxPriceCents: Int? = null
        var priceType: PriceTypeEnum? = null
        var quantity: Any? = null
        var subsidy: CalculateJalriLorCartQuery.Subsidy1? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // AnyAdapter keeps the raw JSON value, so salesTaxCents, preTaxPriceCents and
                // quantity arrive as Any rather than Int, unlike postTaxPriceCents.
                2 -> salesTaxCents = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> preTaxPriceCents = AnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> postTaxPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> priceType = ThirdWrapperStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> quantity = AnyAdapter.fromJson(reader, customScalarAdapters)
                7 -> subsidy = SubsidyQuoteAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Arguments are positional, so their order must follow MenuItem's constructor. Every field
        // but subsidy is required: if a name never appeared, its variable is still null and !!
        // throws NullPointerException.
        return CalculateJalriLorCartQuery.MenuItem(
            id!!,
            name!!,
            salesTaxCents!!,
            preTaxPriceCents!!,
            postTaxPriceCents!!,
            priceType!!,
            quantity!!,
            subsidy
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CalculateJalriLorCartQuery.MenuItem) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("salesTaxCents")
        AnyAdapter.toJson(writer, customScalarAdapters, value.salesTaxCents)
        writer.name("preTaxPriceCents")
        AnyAdapter.toJson(writer, customScalarAdapters, value.preTaxPriceCents)
        writer.name("postTaxPriceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.postTaxPriceCents)
        writer.name("priceType")
        ThirdWrapperStringAdapter.toJson(writer, customScalarAdapters, value.priceType)
        writer.name("quantity")
        AnyAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.name("subsidy")
        SubsidyQuoteAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subsidy)
    }
}
