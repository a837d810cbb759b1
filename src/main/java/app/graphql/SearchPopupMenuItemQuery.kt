/*
 * Describes one GraphQL query that searches for a popup menu item. The instance holds the input
 * variable, which serializeVariables writes out through PaymentInputAdapter. The response JSON is
 * read by the adapter from adapter() into the nested Data classes. Those classes mirror the
 * selection set in the companion document string, so a field added to one must be added to the
 * other and to the adapters.
 */
package app.graphql

import app.graphql.adapter2.PaymentInputAdapter
import app.graphql.adapter2.SearchPopupMenuItemQueryAdapter
import app.input.PriceTypeEnum
import app.input.SearchPopupMenuItemInput
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query

data class SearchPopupMenuItemQuery(
    val input: SearchPopupMenuItemInput
) : Query<SearchPopupMenuItemQuery.Data> {

    /**
     * A null searchPopupMenuItem means the server returned no object for the root field.
     */
    data class Data(val searchPopupMenuItem: SearchPopupMenuItem?) : Query.Data

    data class SearchPopupMenuItem(
        val searchResult: SearchResult?,
        val error: Error?
    )

    /**
     * menuItem and customItem are both nullable, so a caller checks each one, while eventVendorId
     * is present whenever a result is.
     */
    data class SearchResult(
        val eventVendorId: String,
        val menuItem: MenuItem?,
        val customItem: CustomItem?
    )

    /**
     * Amounts are whole cents. preTaxPriceCents and salesTaxCents are typed Any, so a reader must
     * cast them before doing arithmetic.
     */
    data class CustomItem(
        val name: String,
        val postTaxPriceCents: Int,
        val preTaxPriceCents: Any,
        val salesTaxCents: Any,
        val taxCategoryId: String,
        val taxRate: Double
    )

    data class MenuItem(
        val itemId: String,
        val priceType: PriceTypeEnum,
        val quantity: Double
    )

    data class Error(
        val code: Int,
        val message: String,
        val details: List<Detail>?
    )

    data class Detail(
        val codeAsString: String,
        val message: String
    )

    /**
     * obj(false) wraps the generated adapter as an unbuffered object adapter, so fields are read
     * straight from the response stream.
     */
    override fun adapter(): Adapter<Data> {
        return SearchPopupMenuItemQueryAdapter.obj(false)
    }

    /**
     * Returns a fixed string that Apollo uses as this operation's identifier.
     */
    override fun id(): String {
        return "102f563852a9f4bd626184f26bc19096ec010bf0854d19b72d1189a64eafaab3"
    }

    override fun document(): String {
        return document
    }

    /**
     * The root field is named data, of type Query, and the response adapter walks the selections
     * from it.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun name(): String {
        return "SearchPopupMenuItem"
    }

    /**
     * Passes the whole query object, not just input, to PaymentInputAdapter, which writes the
     * variables JSON.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PaymentInputAdapter.toJson(writer,customScalarAdapters,this)
    }

    companion object {
        /**
         * The dollar signs are escaped so Kotlin does not read $input as a string template.
         */
        val document: String = "query SearchPopupMenuItem(\$input: SearchPopupMenuItemInput!) { searchPopupMenuItem(input: \$input) { searchResult { eventVendorId menuItem { itemId priceType quantity } customItem { name postTaxPriceCents preTaxPriceCents salesTaxCents taxCategoryId taxRate } } error { code message details { codeAsString message } } } }"
    }
}
