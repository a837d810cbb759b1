package com.qualafen.pelteria.scenes.scan_to_pay.list

import com.qualafen.pelteria.scenes.scan_to_pay.coupons.CouponsModel

interface OnListItemClick {

    fun onAddPaymentMethodClicked()

    fun onCouponClicked(coupon: CouponsModel)

    fun onApplyCouponClicked()

    /**
     * email may be null, so implementations must accept a missing value.
     */
    fun onEmailEntered(email: String?)

    fun onAddItemClicked()

    fun onRewardsClicked()
}
