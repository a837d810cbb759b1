/*
 * Groups an order's chosen option items under one selection group that has a public name.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details

data class ConsumerMobileOrderingOrderSelectionGroupDetails(
  val id: String,
  val namePublic: String,
  val options: List<ConsumerMobileOrderingOrderOptionItemDetails>
)
