/*
 * Holds one constant per card-issuer string, each keeping its wire string in rawValue, plus
 * UNKNOWN__ for strings the enum lacks. The companion keeps a descriptor that names the schema
 * type with its fifteen known values. fromRawValue turns a raw string back into a constant.
 */
package app.input

import com.apollographql.apollo3.api.EnumType

/**
 * Card types as the order's card details carry them; the constants match the data-side
 * CardIssuer. fromRawValue returns UNKNOWN__ for any other string rather than throwing.
 */
enum class CardIssuer2(val rawValue: String) {
  APPLE_PAY_VISA("APPLE_PAY_VISA"),
  APPLE_PAY_MASTERCARD("APPLE_PAY_MASTERCARD"),
  APPLE_PAY_AMERICAN_EXPRESS("APPLE_PAY_AMERICAN_EXPRESS"),
  APPLE_PAY_DISCOVER("APPLE_PAY_DISCOVER"),
  GOOGLE_PAY_VISA("GOOGLE_PAY_VISA"),
  GOOGLE_PAY_MASTERCARD("GOOGLE_PAY_MASTERCARD"),
  GOOGLE_PAY_AMERICAN_EXPRESS("GOOGLE_PAY_AMERICAN_EXPRESS"),
  GOOGLE_PAY_DISCOVER("GOOGLE_PAY_DISCOVER"),
  AMERICAN_EXPRESS("AMERICAN_EXPRESS"),
  DISCOVER("DISCOVER"),
  MAESTRO("MAESTRO"),
  MASTERCARD("MASTERCARD"),
  PAYPAL("PAYPAL"),
  VISA("VISA"),
  UNKNOWN("UNKNOWN"),
  /**
   * UNKNOWN__ is absent from the descriptor list below, unlike UNKNOWN.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val descriptor: EnumType = EnumType("CardIssuer", listOf(
          "APPLE_PAY_VISA",
          "APPLE_PAY_MASTERCARD",
          "APPLE_PAY_AMERICAN_EXPRESS",
          "APPLE_PAY_DISCOVER",
          "GOOGLE_PAY_VISA",
          "GOOGLE_PAY_MASTERCARD",
          "GOOGLE_PAY_AMERICAN_EXPRESS",
          "GOOGLE_PAY_DISCOVER",
          "AMERICAN_EXPRESS",
          "DISCOVER",
          "MAESTRO",
          "MASTERCARD",
          "PAYPAL",
          "VISA",
          "UNKNOWN"
      ))

    /**
     * Compares case-sensitively against each rawValue in declaration order: "VISA" gives VISA,
     * "visa" gives UNKNOWN__, and "UNKNOWN" gives UNKNOWN.
     */
    fun fromRawValue(rawValue: String): CardIssuer2 {
      for (card_issuer in CardIssuer2.values()) {
        if (card_issuer.rawValue == rawValue) return card_issuer
      }
      return UNKNOWN__
    }
  }
}
