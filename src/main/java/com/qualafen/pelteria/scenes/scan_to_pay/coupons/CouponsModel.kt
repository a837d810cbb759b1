/*
 * One coupon; only isSelected is mutable, and the row reads it to choose its icon.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.coupons

class CouponsModel(
    val id: Long,
    val amount: Int,
    val validUntil: String,
    var isSelected: Boolean,
    val code: String
)
