/*
 * Lists the commands a discounts navigation screen accepts from its presenter. They cover the
 * title, toggles for tabs, search, filters, retry and empty states, progress and alerts, and
 * opening coupon detail, redeem, share, feedback and completion scenes. Every member is abstract
 * and returns Unit, so an implementer must supply all of them, and the caller gets nothing back.
 */
package app.coupons

import android.content.Intent
import app.payment.dropin.DropInGateway
import app.sharedpreferences.SharedPreferencesManager
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon
import com.qualafen.pelteria.ui.popup_feedback.completion_fragment.model.UiMiriVanCompletion

interface DiscountsNavView {

    fun setTitle(title: String)
    /**
     * The default null lets callers open the scene without passing a value.
     */
    fun openMiriVanScene(value: String? = null)
    fun showSearchView()
    fun hideSearchView()
    fun closeCouponScreen()
    fun reloadCoupons()
    fun closeScreen()
    fun showMessage(message: String)

    fun showTabLayout()
    fun hideTabLayout()
    fun showRetryButton()
    fun hideRetryButton()
    fun setRetrylayoutText(message: String)

    fun clearFilters()
    fun showBackButton()
    fun showNoConnectionMessage()

    fun refreshCoupons()
    fun showFilterButton()
    fun hideFilterButton()
    fun showOfflineTab()
    fun setFilterText(filterName: String)
    fun showEmptyState()
    fun hideEmptyState()
    fun showProgress()
    fun hideProgress()

    fun showFilterDialog()
    fun showCopyAlert()
    fun openCouponDetail(coupon: UiCoupon)

    /**
     * The parameter names are used as given. All three ids are Long, and nickname is non-null.
     */
    fun openRedeemDialog(idUnderscoreView: Long, idPersonWallet: Long, idCommonCouponType: Long, nickname: String)
    fun openRedeemCouponScreen(creditPackId: Long, userCreditSourceId: Long,
                               billedPaymentMethodId: Long, minimumAmount: Long, nickname: String)

    /**
     * requestCode identifies this launch when its result is delivered back.
     */
    fun startActivityForResultFragment(intent: Intent, requestCode: Int)
    fun showSuccessAlert()
    fun hideSuccessAlert()

    fun startExternalActivity(intent: Intent, redirectionUrl: String)
    fun setupDrawerNav(dropInGateway: DropInGateway, sharedPreferencesManager: SharedPreferencesManager)
    fun openCouponShare(coupon: UiCoupon)
    fun showMiriVanCompletionScene(completion: UiMiriVanCompletion)

    fun openFeedbackForm(provider: String, userId:Int,isPromo:Boolean)
    fun showErrorAlert(message: String)
    fun showLayoutLoading()
    fun hideLayoutLoading()

    fun showProgressDialog(title: String, message: String)

}
