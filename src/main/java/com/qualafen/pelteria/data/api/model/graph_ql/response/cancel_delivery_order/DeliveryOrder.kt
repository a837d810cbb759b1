/*
 * Delivery order returned on cancellation, with money held as integer cents and the fulfilled and
 * canceled times kept as raw strings.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.cancel_delivery_order

data class DeliveryOrder(
    val requestId: String,
    val account: String,
    val location: Location,
    val subtotalAmountCents: Int,
    val taxAmountCents: Int,
    val totalAmountCents: Int,
    val orderFulfilledTime: String,
    val totalCommissionCents: Int,
    val cancellable: Boolean,
    val canceledDate: String
)
