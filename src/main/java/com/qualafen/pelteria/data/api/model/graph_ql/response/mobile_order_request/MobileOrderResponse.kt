/*
 * Holds a placed order's identifier, its pickup details and its total, tax and subtotal in cents.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request

import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.MobileOrderPickupInfoResponse

data class MobileOrderResponse(
    val id: String,
    val pickupInfo: MobileOrderPickupInfoResponse,
    val userPrice: UserPrice
)
