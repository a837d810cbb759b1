/*
 * Result of cancelling a delivery order: the order itself plus an operation error that may be
 * null.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.cancel_delivery_order

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

data class CancelDeliveryOrderResponse(
    val error: GraphQLOperationErrorResponse?,
    val deliveryOrder: DeliveryOrder
)
