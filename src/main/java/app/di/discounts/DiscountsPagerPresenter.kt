/*
 * Declares the operations a discounts pager screen calls on its presenter: page selection by
 * position, coupon actions, messages, navigation and lifecycle hooks, plus streams of redirected
 * and selected page types.
 */
package app.di.discounts

import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon
import discount.UiDiscountPageItem
import io.reactivex.rxjava3.core.Observable

interface DiscountsPagerPresenter {
    fun navigateBack()
    fun openCouponDetails(coupon: UiCoupon)
    fun selectPage(position: Int)
    fun observeRedirects(): Observable<UiDiscountPageItem.DiscountPageType>
    fun refreshCoupons()
    fun onDestroy()
    fun onPageScrolled(position: Int)
    fun showCoupons()
    fun onViewCreated()
    fun observeSelectedPage(): Observable<UiDiscountPageItem.DiscountPageType>
    fun showErrorMessage(message: String)
    fun showInfoMessage(message: String)
    fun useCoupon(coupon: UiCoupon)
}
