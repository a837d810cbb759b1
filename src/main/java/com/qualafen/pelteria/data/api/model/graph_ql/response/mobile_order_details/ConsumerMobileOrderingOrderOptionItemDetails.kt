/*
 * Describes one chosen option in an order: its id and name, its pre-tax, tax and post-tax amounts
 * in cents, and a user price.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details

import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.UserPrice

data class ConsumerMobileOrderingOrderOptionItemDetails(
  val id: String,
  val name: String,
  val postTaxCents: Int,
  val preTaxCents: Int,
  val taxCents: Int,
  val userPrice: UserPrice
)
