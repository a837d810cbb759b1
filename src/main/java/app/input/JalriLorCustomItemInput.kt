package app.input

import com.apollographql.apollo3.api.Optional

/**
 * Prices are Int cents. taxCategoryId and taxRate default to Optional.Absent and may wrap null.
 */
data class JalriLorCustomItemInput(
  val name: String, 
  val preTaxPriceCents: Int, 
  val salesTaxCents: Int, 
  val taxCategoryId: Optional<String?> = Optional.Absent, 
  val taxRate: Optional<Any?> = Optional.Absent
)
