/*
 * Callbacks from cart list rows to their host; the coupon row calls onCouponClicked with the model
 * it shows.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list

import com.qualafen.pelteria.scenes.scan_to_pay.coupons.CouponsModel

interface OnListItemClick {

    fun onEditPaymentClicked()

    fun onCouponClicked(coupon: CouponsModel)

    fun onRewardsSubtitleClicked()

    fun onEmailChanged(email: String?)

    fun onAddItemClicked()

    fun onAddPhoneNumberClicked()
}
