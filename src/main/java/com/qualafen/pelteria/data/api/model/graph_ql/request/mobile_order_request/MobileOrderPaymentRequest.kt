/*
 * Every field defaults to null, so the class builds with no arguments.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request

data class MobileOrderPaymentRequest(
    val cardId: String? = null,
    val token: String? = null,
    val type: String? = null
)
