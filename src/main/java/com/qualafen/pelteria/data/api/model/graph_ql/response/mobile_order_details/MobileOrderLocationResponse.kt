package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details

/**
 * The location a mobile order is picked up at; only its name is selected.
 */
class MobileOrderLocationResponse(
  val name: String
)
