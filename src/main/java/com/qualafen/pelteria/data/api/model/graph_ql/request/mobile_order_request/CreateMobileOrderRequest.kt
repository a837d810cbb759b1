/*
 * Describes a new order: a vendor id, the items, an optional subsidy, coupon, payment and
 * pickupTime, and a required idempotencyKey. As a data class, two requests with equal fields
 * compare equal.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request

data class CreateMobileOrderRequest(
    val eventVendorId: Long,
    val subsidy: MobileOrderSubsidyRequest?,
    val coupon: MobileOrderCouponRequest?,
    val items: List<MobileOrderItemRequest>,
    val payment: MobileOrderPaymentRequest?,
    val pickupTime: String?,
    val idempotencyKey: String
)
