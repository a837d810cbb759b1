package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import app.graphql.adapter.ThirdWrapperStringAdapter
import app.input.PriceTypeEnum
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

/**
 * Reads and writes one cart menu item. Each field is stored under its name from RESPONSE_NAMES.
 */
object CartItemAdapter : b_2<CalculateJalriLorCartQuery.MenuItem2> {
    /**
     * Each branch number in b is this list's position for the field. Reorder or insert names only
     * together with those branches.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "salesTaxCents", "preTaxPriceCents", "postTaxPriceCents", "priceType", "quantity", "subsidy")

    override fun b(reader: f_2, customScalarAdapters: q_2): CalculateJalriLorCartQuery.MenuItem2 {
        var id: Int? = null
        var name: String? = null
        var salesTaxCents: Any? = null
        var preTaxPriceCents: Any? = null
        var postTaxPriceCents: Int? = null
        var priceType: PriceTypeEnum? = null
        var quantity: Any? = null
        var subsidy: CalculateJalriLorCartQuery.MenuItemSubsidy2? = null

        // Any result other than 0..7 ends the loop. A field seen twice keeps the last value read.
        loop@ while (true) {
            when (reader.Y0(RESPONSE_NAMES)) {
                0 -> id = d_2.b.b(reader, customScalarAdapters)
                1 -> name = d_2.a.b(reader, customScalarAdapters)
                2 -> salesTaxCents = d_2.g.b(reader, customScalarAdapters)
                3 -> preTaxPriceCents = d_2.g.b(reader, customScalarAdapters)
                4 -> postTaxPriceCents = d_2.b.b(reader, customScalarAdapters)
                5 -> priceType = ThirdWrapperStringAdapter.b(reader, customScalarAdapters)
                6 -> quantity = d_2.g.b(reader, customScalarAdapters)
                // subsidy is the only field that may stay null. Every other field must have been
                // read, or the !! below throws NullPointerException.
                7 -> subsidy = d_2.b(d_2.d(SubsidyQuoteAdapter)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The arguments are positional, so their order must match the MenuItem2 constructor.
        return CalculateJalriLorCartQuery.MenuItem2(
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

    /**
     * Writes all eight fields in list order. The subsidy name is written even when its value is
     * null.
     */
    override fun a(writer: g_2, customScalarAdapters: q_2, value: CalculateJalriLorCartQuery.MenuItem2) {
        writer.y("id")
        d_2.b.a(writer, customScalarAdapters, value.id)
        writer.y("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.y("salesTaxCents")
        d_2.g.a(writer, customScalarAdapters, value.salesTaxCents)
        writer.y("preTaxPriceCents")
        d_2.g.a(writer, customScalarAdapters, value.preTaxPriceCents)
        writer.y("postTaxPriceCents")
        d_2.b.a(writer, customScalarAdapters, value.postTaxPriceCents)
        writer.y("priceType")
        ThirdWrapperStringAdapter.a(writer, customScalarAdapters, value.priceType)
        writer.y("quantity")
        d_2.g.a(writer, customScalarAdapters, value.quantity)
        writer.y("subsidy")
        d_2.b(d_2.d(SubsidyQuoteAdapter)).a(writer, customScalarAdapters, value.subsidy)
    }
}
