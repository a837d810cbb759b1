/*
 * Custom line item with a name, cent amounts, and optional tax fields that are omitted while
 * Absent.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class OrderCustomItem(
  val name: String,
  val preTaxPriceCents: Int,
  val salesTaxCents: Int,
  val taxCategoryId: Optional<String?> = Optional.Absent,
  val taxRate: Optional<Any?> = Optional.Absent
)
