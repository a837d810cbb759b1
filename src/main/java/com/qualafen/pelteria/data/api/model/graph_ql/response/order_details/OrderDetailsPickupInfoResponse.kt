/*
 * Carries an order's pickup id and time, plus the cancellation time and whether the user canceled.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.order_details

data class OrderDetailsPickupInfoResponse(
    val pickupId: String,
    val pickupTime: String,
    val canceledTime: String?,
    val canceledByUser: Boolean
)
