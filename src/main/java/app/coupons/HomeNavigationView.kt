package app.coupons

import android.content.Intent
import app.payment.dropin.DropInGateway
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon
import com.qualafen.pelteria.ui.popup_feedback.completion_fragment.model.UiMiriVanCompletion

/**
 * What HomeNavigationPresenter asks of the home screen (HomeNavigationActivity): tabs, the scenes
 * of the nav graphs, the screens it opens, messages and the app rating prompt.
 */
interface HomeNavigationView {

    /** Opens the re-login web page at this url. */
    fun openRelogin(url: String)
    /** Success message. */
    fun showMessage(message: String)
    /** Error message. */
    fun showErrorMessage(message: String)
    fun showError()
    fun showCopied()

    /** Opens a pop-up vendor menu on the Menus tab. Ids missing from a push arrive as 0. */
    fun openPopupMenu(popupEventId: Long, eventVendorId: Long, vendorId: Long, accountId: Long, vendorImageUrl: String)
    /** Opens a delivery restaurant menu. */
    fun openDeliveryMenu(vendorId: Long, eventId: Long, accountId: Long, vendorName: String)
    /** Opens the subsidy intro. */
    fun openSubsidyIntro()
    /** Selects the Discounts tab. */
    fun selectDiscountsTab()
    /** Selects the Menus tab. */
    fun selectMenusTab()
    /** Show / hide the Discounts tab. */
    fun showDiscountsTab()
    fun hideDiscountsTab()
    /** Shows the loading dialog. */
    fun showLoadingDialog()
    /** Opens how rewards work (the rewards page's "learn more"). */
    fun openRewardsInfo()
    /** Show / hide the tips dialog. */
    fun showEmptyState()
    fun hideEmptyState()
    /** Opens account search (find company). */
    fun openAccountSearch()
    /** Show / hide the retry and drop-in dialogs. */
    fun showTryAgain()
    fun showTerms()
    fun hideTerms()
    fun showRefreshing()
    fun hideRefreshing()
    fun showRetry()
    fun hideDialog()

    fun openUrl(url: String)
    /** Web page (terms, privacy) with its title. */
    fun showDialog(url: String, title: String)
    fun startExternalIntent(intent: Intent, chooserTitle: String)
    fun startForResult(intent: Intent, requestCode: Int)

    /** Order details of a history item; itemType is the order history item type. */
    fun updateRequest(requestId: String, itemType: Int, hidePrice: Boolean)
    /** Feedback for an order request. */
    fun openFeedback(requestId: String)
    /** Details of a mobile order. */
    fun showOrder(orderId: String)

    fun openCouponDetails(coupon: UiCoupon)
    fun openCouponShare(coupon: UiCoupon)
    fun showMiriVanCompletion(completion: UiMiriVanCompletion)

    /** The menu picker scene is shown. */
    fun onCytaLixShown()
    /** A scene that needs the whole screen (the pop-up vendor menu) is shown. */
    fun hideBottomNav()

    /** App rating: do you like the app, rate it in the store, send feedback. */
    fun showAppRatingPrompt()
    fun showRateAppDialog()
    fun showFeedbackDialog()

    fun addBraintreeFragment(dropInGateway: DropInGateway)

    /** Called when a tab is selected. */
    fun hideOffline()
    fun showOffline()
    fun showSearch()
    fun dismissFilters()
}
