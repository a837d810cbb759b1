/*
 * Same shape as MobileOrderCouponRequest: an amount in whole cents and a redemption code.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request

data class MobileOrderSubsidyRequest(
    val amountCents: Int,
    val redemptionCode: String
)
