/*
 * Breaks an order or item price into total, tax and subtotal, all in cents.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request

data class UserPrice(
    val totalCents: Int,
    val taxCents: Int,
    val subtotalCents: Int
)
