package app.input

import com.apollographql.apollo3.api.Optional

/**
 * eventId and items are required; couponCode defaults to Optional.Absent and may wrap null.
 */
data class CalculateJalriLorCart(
  val eventId: String, 
  val couponCode: Optional<String?> = Optional.Absent, 
  val items: List<JalriLorInputCartItem>
)
