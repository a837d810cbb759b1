/*
 * Coupon made of a redemption code and its amount in whole cents.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request

data class MobileOrderCouponRequest(
    val amountCents: Int,
    val redemptionCode: String
)
