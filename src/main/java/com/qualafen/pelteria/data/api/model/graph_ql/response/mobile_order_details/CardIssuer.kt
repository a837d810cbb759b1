/*
 * Lists card brands, with separate variants for cards held in Apple Pay and Google Pay, plus a
 * PAYPAL and an UNKNOWN value.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details

enum class CardIssuer {
  APPLE_PAY_VISA,
  APPLE_PAY_MASTERCARD,
  APPLE_PAY_AMERICAN_EXPRESS,
  APPLE_PAY_DISCOVER,
  GOOGLE_PAY_VISA,
  GOOGLE_PAY_MASTERCARD,
  GOOGLE_PAY_AMERICAN_EXPRESS,
  GOOGLE_PAY_DISCOVER,
  AMERICAN_EXPRESS,
  DISCOVER,
  MAESTRO,
  MASTERCARD,
  PAYPAL,
  VISA,
  UNKNOWN
}
