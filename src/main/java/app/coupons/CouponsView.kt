package app.coupons

import android.os.Bundle
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon
import discount.UiDiscountPageItem
import io.reactivex.rxjava3.core.Observable

/**
 * Screen contract that presenters call. Methods that take a position use adapter positions in the
 * current list.
 */
interface CouponsView {
    fun scrollToPosition(adapterPosition: Int)
    fun selectTab(position: Int)
    fun refresh()
    fun showCoupon(coupon: UiCoupon)
    fun showEmptyState()
    fun filterSelections(): Observable<UiDiscountPageItem.DiscountPageType>
    /**
     * All three ids are Long, so the compiler will not catch swapped arguments. Keep this order.
     */
    fun openRedeem(creditPackId: Long, userCreditSourceId: Long, billedPaymentMethodId: Long, nickname: String)
    fun hideEmptyState()
    fun showErrorMessage(message: String)
    fun scrollToTop()
    fun showRetry()
    fun showSuccessMessage(message: String)
    fun hideRetry()
    fun showNoNetwork()
    fun showProgress()
    fun hideProgress()
    fun showLoading()
    fun showRefreshing()
    fun clearList()
    fun enableButton()
    fun hideLoading()
    fun disableButton()
    fun showSuccess()
    fun hideSuccess()
    fun showTerms()
    fun hideTerms()
    fun removeCoupon(position: Int)
    fun dismissDialog()
    fun showSortOptions()
    fun restoreState(data: Bundle)
    fun tabSelections(): Observable<Int>
    fun onPageSelected(index: Int)
    fun showCouponCounts(eligibleCouponCount: Int, expiringCouponCount: Int)
    fun hideFilter()
    fun shareCoupon(coupon: UiCoupon)
    fun showMessage(message: String)
    fun hideKeyboard()
    fun closeScreen()
    // Home screen lifecycle, called by HomeNavigationActivity
    fun startScreen(extras: Bundle?)
    fun recheckLogin()
    fun onSceneSelected(sceneId: Int)
    fun hideBottomNav()
    fun showSuccess(requestCode: Int, resultCode: Int)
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
    fun onRequestUpdated(requestId: String, position: Int, isSelected: Boolean)
    fun openRequest(requestId: String)
    fun openOrder(orderId: String)
}
