/*
 * Maps payment type strings to enum constants, and UNKNOWN__ catches any value not listed.
 */
package app.input

import com.apollographql.apollo3.api.EnumType

enum class OrderPayment(val rawValue: String) {
  BRAINTREE_PAYMENT_NONCE("BRAINTREE_PAYMENT_NONCE"),
  CARD("CARD"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val descriptor: EnumType = EnumType("OrderPayment", listOf(
          "BRAINTREE_PAYMENT_NONCE",
          "CARD"
      ))

    /**
     * Scans values() in declaration order and returns the first exact, case-sensitive match, so
     * "card" yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): OrderPayment {
      for (order_payment in OrderPayment.values()) {
        if (order_payment.rawValue == rawValue) return order_payment
      }
      return UNKNOWN__
    }
  }
}
