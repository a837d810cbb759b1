/*
 * References a menu item by id and requires pre-tax, post-tax and sales-tax cents; the other
 * fields default to Absent and are left out of the input.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class OrderMenuItem(
  val id: String,
  val otherTaxCents: Optional<Int?> = Optional.Absent,
  val preTaxPriceCents: Int,
  val postTaxPriceCents: Int,
  val salesTaxCents: Int,
  val subsidies: Optional<List<MenuItemSubsidy?>?> = Optional.Absent,
  val priceType: Optional<PriceTypeEnum?> = Optional.Absent,
  val quantity: Optional<Any?> = Optional.Absent
)
