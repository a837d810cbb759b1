/*
 * Identifies the account an order belongs to by id and name.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details

class MobileOrderAccountResponse(
  val id: Long,
  val name: String
)
