package com.qualafen.pelteria.data.api.model.graph_ql.request.calculate_mo_cart

import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.MobileOrderingOrderRequestChildItemRequest

/**
 * One cart line sent for pricing: the menu item id, how many of it, and its chosen options.
 */
data class MobileOrderingCartItemRequest(
    val id: Long,
    val quantity: Int,
    val options: List<MobileOrderingOrderRequestChildItemRequest>?
)
