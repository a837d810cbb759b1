package com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request

/**
 * Names the order request to read back; a null id is left out of the input.
 */
data class GetMobileOrderRequest(
    val id: String?
)
