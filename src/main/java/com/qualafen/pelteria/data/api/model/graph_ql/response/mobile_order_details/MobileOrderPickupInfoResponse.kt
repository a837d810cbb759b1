/*
 * Pairs an order's pickup identifier with its pickup time, both as strings.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details

data class MobileOrderPickupInfoResponse(
    val pickupId: String,
    val pickupTime: String
)
