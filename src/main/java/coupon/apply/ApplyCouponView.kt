/*
 * Display side of a coupon option row, driven by ApplyCouponPresenterImpl.
 */
package coupon.apply

import app.ui.layout.Margins

interface ApplyCouponView {
    fun setTitle(title: String)
    fun showNotApplied()
    fun showApplied()
    fun setMargins(margins: Margins)
}
