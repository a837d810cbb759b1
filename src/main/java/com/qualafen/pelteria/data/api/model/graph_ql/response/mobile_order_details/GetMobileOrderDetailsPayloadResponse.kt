/*
 * Holds a list of order details that may be null, alongside an operation error that may also be
 * null.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

data class GetMobileOrderDetailsPayloadResponse(
  val orders: List<MobileOrderDetailsResponse>?,
  val error: GraphQLOperationErrorResponse?
)
