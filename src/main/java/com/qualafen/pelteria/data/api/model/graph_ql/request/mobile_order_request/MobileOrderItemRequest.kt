/*
 * One ordered item with its price and tax amounts in cents and its napkin and silverware flags.
 * subsidies is never null, while options can be null or empty, so callers must handle both cases.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request

data class MobileOrderItemRequest(
    val id: Long,
    val otherTaxCents: Int,
    val postTaxPriceCents: Int,
    val preTaxPriceCents: Int,
    val salesTaxCents: Int,
    val napkins: Boolean,
    val subsidies: List<MenuItemSubsidy>,
    val silverware: Boolean,
    val customization: String?,
    val options: List<MobileOrderingOrderRequestChildItemRequest>?
)
