/*
 * Describes the card used to pay: its id, its last four digits and an issuer that may be null.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details

data class MobileOrderCardPaymentResponse(
  val id: Long,
  val last4: Int,
  val cardType: CardIssuer?
)
