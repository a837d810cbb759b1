/*
 * Describes one Apollo Kotlin GraphQL query that, in a single request, reads payment processor
 * configuration and calculates a cart from the given input. DOCUMENT holds the query text that is
 * sent. serializeVariables writes the input through QuoteInputAdapter, and adapter() parses the
 * response into the nested data classes through CartQueryAdapter. Each top-level result pairs a
 * payload with an error object, and both are nullable.
 */
package app.graphql

import app.graphql.adapter2.CartQueryAdapter
import app.graphql.adapter2.QuoteInputAdapter
import app.input.PriceTypeEnum
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

class CalculateJalriLorCartQuery(
  val input: app.input.CalculateJalriLorCart,
) : Query<CalculateJalriLorCartQuery.Data> {
  /**
   * Constant operation id. Apollo derives such ids from the document text, so editing DOCUMENT
   * without updating this leaves the two out of step.
   */
  override fun id(): String = "2fcc79ab48235ff05e53757af0728c9c73c96fb66e0c2d80c4c0c688ceec1f85"

  override fun document(): String = DOCUMENT

  /**
   * The root field is named data and has type Query. Apollo starts from it when reading or writing
   * this operation's result.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun name(): String = "CalculateJalriLorCart"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole operation is passed, not just input. The variable the adapter writes must match
    // the $input name declared in DOCUMENT.
    QuoteInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Names and order in the adapter must match the selections in DOCUMENT, or parsing fails.
   */
  override fun adapter(): Adapter<Data> = CartQueryAdapter.obj()

  /**
   * Both roots are nullable, so one can come back null while the other still holds data.
   */
  data class Data(
    val getConfiguration: GetConfiguration?,
    val calculateJalriLorCart: CalculateJalriLorCart?,
  ) : Query.Data

  data class GetConfiguration(
    val config: Config?,
    val error: Error?,
  )

  data class Config(
    val paymentProcessor: PaymentProcessor?,
  )

  /**
   * The numeric code sits beside details whose codes are strings; details may be null.
   */
  data class Error(
    val code: Int,
    val message: String,
    val details: List<Detail>?,
  )

  data class PaymentProcessor(
    val braintreeTokenizationKey: String?,
    val cardpointeUrlPrefix: String?,
  )

  data class Detail(
    val codeAsString: String,
    val message: String,
  )

  data class CalculateJalriLorCart(
    val cart: Cart?,
    val error: Error1?,
  )

  /**
   * Money values are whole cents as Int, and rewardsPoints is the only Double.
   */
  data class Cart(
    val couponDiscountCents: Int,
    val subsidyDiscountCents: Int,
    val subsidy: Subsidy?,
    val restaurantCommissionCents: Int?,
    val rewardsPoints: Double,
    val items: List<Item>,
    val dueAmountCents: Int,
    val itemSubsidyDiscountCents: Int,
    val subtotalCents: Int,
    val subtotalPostSubsidyCents: Int,
    val taxCents: Int,
    val taxPostSubsidyCents: Int,
  )

  data class Subsidy(
    val amountCents: Int,
    val code: String,
  )

  /**
   * menuItem and customItem are both nullable, so readers must handle either, both or neither
   * being set.
   */
  data class Item(
    val eventVendorId: String,
    val ticketId: String?,
    val menuItem: MenuItem?,
    val customItem: CustomItem?,
  )

  /**
   * salesTaxCents, preTaxPriceCents and quantity are typed Any, so callers must check their
   * runtime type before arithmetic, unlike postTaxPriceCents.
   */
  data class MenuItem(
    val id: Int,
    val name: String,
    val salesTaxCents: Any,
    val preTaxPriceCents: Any,
    val postTaxPriceCents: Int,
    val priceType: PriceTypeEnum,
    val quantity: Any,
    val subsidy: Subsidy1?,
  )

  data class Subsidy1(
    val postSubsidyPostTaxCents: Int,
    val postSubsidyPreTaxCents: Int,
    val postSubsidySalesTaxCents: Int,
    val rules: List<Rule>,
  )

  data class Rule(
    val name: String,
    val redeemableCents: Int,
    val versionId: String,
  )

  data class CustomItem(
    val name: String,
    val salesTaxCents: Any,
    val preTaxPriceCents: Any,
    val postTaxPriceCents: Int,
  )

  /**
   * Same shape as Error but a separate class, so errors from the two roots are distinct types.
   */
  data class Error1(
    val code: Int,
    val message: String,
    val details: List<Detail1>?,
  )

  data class Detail1(
    val codeAsString: String,
    val message: String,
  )

  /**
   * The \$ escapes stop Kotlin from treating $input as a string template.
   */
  companion object {
    // GraphQL text sent for this operation
    val DOCUMENT: String
      get() = "query CalculateJalriLorCart(\$input: CalculateJalriLorCart!) { getConfiguration { config { paymentProcessor { braintreeTokenizationKey cardpointeUrlPrefix } } error { code message details { codeAsString message } } } calculateJalriLorCart(input: \$input) { cart { couponDiscountCents subsidyDiscountCents subsidy { amountCents code } restaurantCommissionCents rewardsPoints items { eventVendorId ticketId menuItem { id name salesTaxCents preTaxPriceCents postTaxPriceCents priceType quantity subsidy { postSubsidyPostTaxCents postSubsidyPreTaxCents postSubsidySalesTaxCents rules { name redeemableCents versionId } } } customItem { name salesTaxCents preTaxPriceCents postTaxPriceCents } } dueAmountCents itemSubsidyDiscountCents subtotalCents subtotalPostSubsidyCents taxCents taxPostSubsidyCents } error { code message details { codeAsString message } } } }"
  }
}
