/*
 * Holds an order-request operation's result: the request and an error, each of which may be null.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

data class MobileOrderRequestPayloadResponse(
    val orderRequest: MobileOrderRequestResponse?,
    val error: GraphQLOperationErrorResponse?
)
