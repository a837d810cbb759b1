/*
 * Contract for a coupon option row: binding, applying, and window attach and detach.
 */
package coupon.apply

import tortatec.model.ApplyCouponOption

interface ApplyCouponPresenter {
    fun bind(data: ApplyCouponOption)
    fun applyCoupon()
    fun onAttachedToWindow()
    fun onDetachedFromWindow()
}
