/*
 * Describes one option in an order's selection group: its name, price in cents and user price.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.order_details

import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.UserPrice

data class Options(
    private val id: String,
    val name: String,
    val priceCents: Int,
    val userPrice: UserPrice
)
