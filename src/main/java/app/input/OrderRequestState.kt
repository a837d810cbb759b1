/*
 * Converts order request state strings to constants and falls back to UNKNOWN__ for any unlisted
 * string.
 */
package app.input

import com.apollographql.apollo3.api.EnumType

enum class OrderRequestState(val rawValue: String) {
  PENDING("PENDING"),
  ACCEPTED("ACCEPTED"),
  PAYMENT_REJECTED("PAYMENT_REJECTED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The descriptor names the schema type MobileOrderingOrderRequestState and lists every
     * constant except UNKNOWN__.
     */
    private val descriptor: EnumType = EnumType("MobileOrderingOrderRequestState", listOf(
          "PENDING",
          "ACCEPTED",
          "PAYMENT_REJECTED"
      ))

    /**
     * Uses an exact linear match, so "ACCEPTED" gives ACCEPTED and "REFUNDED" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): OrderRequestState {
      for (order_request_state in OrderRequestState.values()) {
        if (order_request_state.rawValue == rawValue) return order_request_state
      }
      return UNKNOWN__
    }
  }
}
