/*
 * Declares what a home and coupon screen must do when its presenter calls it: open other screens,
 * control tabs and scrolling, show dialogs and messages, toggle progress, retry and empty states,
 * and act on coupons. Nearly all members are one-way commands that return Unit. filterSelections,
 * tabSelections and observeCytaLix instead return Observables that the caller subscribes to.
 * CouponsModule binds this interface to HomeNavigationPresenter.
 */
package app.coupons

import android.os.Bundle
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon
import discount.UiDiscountPageItem
import io.reactivex.rxjava3.core.Observable

interface CouponsView {
    fun scrollToPosition(adapterPosition: Int)
    fun selectTab(itemId: Int)
    fun refresh()
    fun showCoupon(coupon: UiCoupon)
    fun showEmptyState()
    /**
     * This is one of three members that return a stream instead of acting, and the subscriber
     * receives DiscountPageType values from it.
     */
    fun filterSelections(): Observable<UiDiscountPageItem.DiscountPageType>
    fun openDeliveryMenu(vendorId: Long, eventId: Long, accountId: Long, vendorName: String)
    fun hideEmptyState()
    fun showErrorMessage(message: String)
    fun onAppRatingLater()
    fun showRetry()
    fun showSuccessMessage(message: String)
    fun hideRetry()
    fun openAccountSearch()
    fun showProgress()
    fun hideProgress()
    fun showLoading()
    fun openCart()
    fun onAppRatingDone()
    fun openRewardsInfo()
    fun disableButton()
    fun showSuccess()
    fun hideSuccess()
    fun showTerms()
    fun hideTerms()
    /**
     * onScreenResult also takes a requestCode, which lets a result be matched to this launch.
     */
    fun openDropIn(requestCode: Int)
    fun dismissDialog()
    fun showSortOptions()
    /**
     * This takes a non-null Bundle, while startScreen accepts null extras.
     */
    fun restoreState(data: Bundle)
    fun tabSelections(): Observable<Int>
    fun onTabReselected(itemId: Int)
    /**
     * Both counts arrive in the same call.
     */
    fun showCouponCounts(eligibleCouponCount: Int, expiringCouponCount: Int)
    fun hideFilter()
    fun useCoupon(coupon: UiCoupon)
    fun logInWithNonce(nonce: String)
    fun hideKeyboard()
    fun registerListeners()
    // Home screen lifecycle, called by HomeNavigationActivity
    fun startScreen(extras: Bundle?)
    fun recheckLogin()
    fun onSceneSelected(sceneId: Int)
    fun hideBottomNav()
    fun onScreenResult(requestCode: Int, resultCode: Int)
    fun onAppRatingLiked()
    fun onAppRatingDisliked()
    fun contactSupport()
    // Account tab options (AccountOptionsPresenter): Home opens each one's settings screen
    fun openProfile() {}
    fun openPayment() {}
    fun openPayByPhone() {}
    fun openLocations() {}
    fun openNotifications() {}
    fun openReferral() {}
    fun openThirdPartyLicensing() {}
    fun finishScreen()
    // Parent presenter of the home screen's fragments (HomeNavigationPresenter)
    fun observeCytaLix(): Observable<Int>
    fun onDiscountPageSelected(discountPageType: UiDiscountPageItem.DiscountPageType)
    fun navigateHome()
    fun showTipsDialog()
    fun showError()
    fun showCopiedMessage()
    fun showDropInSubscribeDialog()
    fun showDropInUnsubscribeDialog()
    fun showDropInCreatePaymentDialog()
    fun openUrl(url: String)
    fun hideDialog()
    fun showDialog()
    fun showPrivacyDialog()
    fun hideRefreshing()
    fun openOrderDetails(requestId: String, itemType: Int, hidePrice: Boolean)
    fun openFeedback(requestId: String)
    fun openOrder(orderId: String)
}
