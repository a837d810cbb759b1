package com.qualafen.pelteria.scenes.home_nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.coupons.CouponsView
import app.coupons.HomeNavigationView
import app.databinding.HomeNavigationActivityBinding
import app.payment.dropin.DropInGateway
import com.google.android.material.snackbar.Snackbar
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.DiscountsPagerFragmentArgs
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.DailyEventsFragmentArgs
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.PopupMenuV2FragmentArgs
import com.qualafen.pelteria.ui.popup_feedback.completion_fragment.CompletionFeedbackDialogFragment
import com.qualafen.pelteria.ui.popup_feedback.completion_fragment.model.UiMiriVanCompletion
import com.qualafen.pelteria.ui.settings.web_view.WebViewActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import dialogs.DialogUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import progress.LoadingDialog

/**
 * The home screen: a bottom navigation across Menus, Orders, Discounts and Account, each tab a
 * NavHostFragment with its own graph and back stack, kept while another tab is shown. The
 * presenter (HomeNavigationPresenter, injected as CouponsView) is also the parent presenter of
 * every fragment in the tabs.
 */
class HomeNavigationActivity : AppCompatActivity(), HomeNavigationView, HasSupportFragmentInjector {

    // Set by HomeNavigationActivityMembers
    @JvmField
    var disposables: CompositeDisposable? = null

    @JvmField
    var fragmentInjector: DispatchingAndroidInjector<Fragment>? = null

    @JvmField
    var homePresenter: CouponsView? = null

    private val presenter get() = homePresenter!!

    /** Starts screens for the fragments; their results come back here (re-login nonce). */
    val navigator = Navigator()

    private lateinit var binding: HomeNavigationActivityBinding
    private var selectedTabId = 0
    private var loadingDialog: LoadingDialog? = null
    private var promptDialog: AlertDialog? = null
    private var subsidyIntroOpen = false
    private val listenedControllers = mutableSetOf<NavController>()

    inner class Navigator {
        fun navigateTo(intent: Intent) {
            startActivityForResult(intent, RELOGIN_REQUEST_CODE)
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment>? = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first: fragments restored by super.onCreate inject from this activity.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = HomeNavigationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.navBottom.setOnItemSelectedListener { item ->
            presenter.selectTab(item.itemId)
            showTab(item.itemId)
            true
        }
        // A tab tapped again is passed on to the fragments (scroll to top, back to the start scene).
        binding.navBottom.setOnItemReselectedListener { item -> presenter.onTabReselected(item.itemId) }

        presenter.registerListeners()
        val tabId = savedInstanceState?.getInt(STATE_TAB_ID) ?: startTab(intent.extras)
        if (binding.navBottom.selectedItemId != tabId) {
            binding.navBottom.selectedItemId = tabId
        } else {
            // Setting the item that is already selected would count as a reselection.
            presenter.selectTab(tabId)
            showTab(tabId)
        }
        // The extras are routed once, not again when the screen is recreated.
        presenter.startScreen(if (savedInstanceState == null) intent.extras else null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_TAB_ID, selectedTabId)
    }

    override fun onResume() {
        super.onResume()
        presenter.recheckLogin()
    }

    override fun onDestroy() {
        presenter.finishScreen()
        presenter.refresh()
        DialogUtils.dismiss(loadingDialog)
        DialogUtils.dismiss(promptDialog)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SUBSIDY_INTRO_REQUEST_CODE) subsidyIntroOpen = false
        if (requestCode == RELOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("nonce")?.let { nonce -> presenter.logInWithNonce(nonce) }
        }
        presenter.onScreenResult(requestCode, resultCode)
    }

    //region Tabs
    /** The tab the extras ask for: coupons and rewards routes open Discounts, the rest Menus. */
    private fun startTab(extras: Bundle?): Int = when {
        extras == null -> R.id.action_menus
        extras.containsKey(EXTRA_OPEN_COUPON_ID) -> R.id.action_discounts
        else -> R.id.action_menus
    }

    private fun graphOf(tabId: Int): Int = when (tabId) {
        R.id.action_orders -> R.navigation.orders_navigation
        R.id.action_discounts -> R.navigation.discounts_navigation
        R.id.action_account -> R.navigation.account_navigation
        else -> R.navigation.menus_navigation
    }

    /** Start arguments of a tab's first scene, from the extras that opened this screen. */
    private fun startArguments(tabId: Int): Bundle? {
        val extras = intent.extras ?: return null
        return when (tabId) {
            R.id.action_menus -> if (extras.containsKey(EXTRA_DELIVERY_EVENT_ID)) DailyEventsFragmentArgs.Builder()
                .setArgDeliveryEventId(extras.getLong(EXTRA_DELIVERY_EVENT_ID)).build().toBundle() else null
            R.id.action_discounts -> if (extras.containsKey(EXTRA_OPEN_COUPON_ID)) DiscountsPagerFragmentArgs.Builder()
                .argOpenCouponId(extras.getLong(EXTRA_OPEN_COUPON_ID)).build().toBundle() else null
            else -> null
        }
    }

    private fun tabHost(tabId: Int) = supportFragmentManager.findFragmentByTag(TAB_TAG + tabId) as NavHostFragment?

    private fun showTab(tabId: Int) {
        val fragmentManager = supportFragmentManager
        var host = tabHost(tabId)
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments
            .filter { it is NavHostFragment && it.tag?.startsWith(TAB_TAG) == true && it !== host }
            .forEach { transaction.hide(it) }
        if (host == null && !startSceneBuilt(tabId)) {
            // A tab whose first scene is not in the build yet stays empty.
            transaction.commitNow()
            selectedTabId = tabId
            return
        }
        if (host == null) {
            host = NavHostFragment.create(graphOf(tabId), startArguments(tabId))
            transaction.add(R.id.flFragmentContainer, host, TAB_TAG + tabId)
        } else {
            transaction.show(host)
        }
        // The shown tab handles the back button with its own back stack.
        transaction.setPrimaryNavigationFragment(host).commitNow()
        selectedTabId = tabId
        val controller = host.navController
        if (listenedControllers.add(controller)) {
            controller.addOnDestinationChangedListener { _, destination, _ ->
                binding.navBottom.visibility = View.VISIBLE
                presenter.onSceneSelected(destination.id)
            }
        } else {
            controller.currentDestination?.let { presenter.onSceneSelected(it.id) }
        }
    }

    /** Whether the fragment class of the tab's first scene is in the build. */
    private fun startSceneBuilt(tabId: Int): Boolean {
        val navigators = NavigatorProvider()
        navigators.addNavigator(NavGraphNavigator(navigators))
        navigators.addNavigator(FragmentNavigator(this, supportFragmentManager, R.id.flFragmentContainer))
        val graph = NavInflater(this, navigators).inflate(graphOf(tabId))
        val start = graph.findNode(graph.startDestination) as? FragmentNavigator.Destination ?: return true
        return try {
            Class.forName(start.className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    private fun selectTab(tabId: Int) {
        if (binding.navBottom.selectedItemId != tabId) {
            binding.navBottom.selectedItemId = tabId
        }
    }

    override fun selectDiscountsTab() = selectTab(R.id.action_discounts)

    override fun selectMenusTab() = selectTab(R.id.action_menus)

    override fun showDiscountsTab() {
        binding.navBottom.menu.findItem(R.id.action_discounts)?.isVisible = true
    }

    override fun hideDiscountsTab() {
        binding.navBottom.menu.findItem(R.id.action_discounts)?.isVisible = false
    }

    override fun onCytaLixShown() = hideBottomNav()

    override fun hideBottomNav() {
        binding.navBottom.visibility = View.GONE
    }

    override fun openPopupMenu(popupEventId: Long, eventVendorId: Long, vendorId: Long, accountId: Long, vendorImageUrl: String) {
        selectTab(R.id.action_menus)
        val arguments = PopupMenuV2FragmentArgs.Builder(vendorId, popupEventId, eventVendorId, accountId, vendorImageUrl, "STANDARD")
            .build().toBundle()
        tabHost(R.id.action_menus)?.navController?.navigate(R.id.scene_popup_menu, arguments)
    }

    // Tab selection hooks; the presenter does the work, the screen has nothing more to show.
    override fun hideOffline() {}

    override fun showOffline() {}

    override fun showSearch() {}

    override fun dismissFilters() {}
    //endregion

    //region Screens
    override fun openRelogin(url: String) {
        navigator.navigateTo(WebViewActivity.createIntent(this, url, getString(R.string.re_login)))
    }

    override fun showDialog(url: String, title: String) {
        startActivity(WebViewActivity.createIntent(this, url, title))
    }

    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun startExternalIntent(intent: Intent, chooserTitle: String) {
        startActivity(Intent.createChooser(intent, chooserTitle))
    }

    override fun startForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    override fun openAccountSearch() {
        startActivity(com.qualafen.pelteria.ui.search.SearchActivity.newIntent(this))
    }

    /** The tab and each subsidy state ask for the intro; it opens once, until it is left ("Got it" or back). */
    override fun openSubsidyIntro() {
        if (!subsidyIntroOpen) startActivityForResult(com.qualafen.pelteria.ui.subsidy_intro.SubsidyIntroActivity.createIntent(this), SUBSIDY_INTRO_REQUEST_CODE)
        subsidyIntroOpen = true
    }

    override fun openDeliveryMenu(vendorId: Long, eventId: Long, accountId: Long, vendorName: String) {
        startActivity(com.qualafen.pelteria.ui.menu.MenuActivity.newIntent(this, eventId, vendorId, vendorName, accountId))
    }

    override fun openFeedback(requestId: String) {
        startActivityForResult(com.qualafen.pelteria.ui.popup_feedback.MiriVanActivity.createIntent(this, requestId), FEEDBACK_REQUEST_CODE)
    }

    override fun updateRequest(requestId: String, itemType: Int, hidePrice: Boolean) {
        startActivity(com.qualafen.pelteria.ui.order_details.OrderDetailsActivity.createIntent(this, requestId, itemType, hidePrice))
    }

    override fun showOrder(orderId: String) {
        startActivity(com.qualafen.pelteria.ui.order_details.OrderDetailsActivity.createMobileOrderIntent(this, orderId))
    }

    override fun openCouponDetails(coupon: UiCoupon) {
        startActivity(couponIntent(coupon))
    }

    /** A QR coupon is used at the till: its screen shows the code as a QR. */
    override fun openCouponShare(coupon: UiCoupon) {
        startActivity(couponIntent(coupon))
    }

    private fun couponIntent(coupon: UiCoupon) =
        if (coupon.isQRSupported) com.qualafen.pelteria.ui.coupon.qr.QRPopupCouponActivity.createIntent(this, coupon)
        else com.qualafen.pelteria.ui.coupon.PopupCouponActivity.createIntent(this, coupon)

    override fun showMiriVanCompletion(completion: UiMiriVanCompletion) {
        CompletionFeedbackDialogFragment.newInstance(completion)
            .show(supportFragmentManager, CompletionFeedbackDialogFragment.TAG)
    }

    /** The Braintree fragment is added to this activity for the drop-in and Google Pay. */
    override fun addBraintreeFragment(dropInGateway: DropInGateway) {
        dropInGateway.createBraintreeFragment(this)
    }
    //endregion

    //region Messages and dialogs
    private fun snackbar(message: String) {
        Snackbar.make(binding.flFragmentContainer, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showMessage(message: String) = snackbar(message)

    override fun showErrorMessage(message: String) = snackbar(message)

    override fun showError() = snackbar(getString(R.string.something_went_wrong))

    override fun showCopied() = snackbar(getString(R.string.code_copied))

    override fun showTryAgain() = snackbar(getString(R.string.try_again))

    private fun showLoading() {
        if (loadingDialog?.isShowing == true) return
        loadingDialog = LoadingDialog.show(this)
    }

    private fun hideLoading() {
        DialogUtils.dismiss(loadingDialog)
    }

    override fun showLoadingDialog() = showLoading()

    /** "Learn more" on the rewards page (DiscountsPresenter.navigateBack): how rewards work. */
    override fun openRewardsInfo() {
        startActivity(com.qualafen.pelteria.ui.rewards_info.PopupRewardsInfoActivity.newIntent(this))
    }

    // Tips and the drop-in steps show the loading dialog until the presenter hides them.
    override fun showEmptyState() = showLoading()

    override fun hideEmptyState() = hideLoading()

    override fun showTerms() = showLoading()

    override fun hideTerms() = hideLoading()

    override fun showRefreshing() = showLoading()

    override fun hideRefreshing() = hideLoading()

    override fun showRetry() = showLoading()

    override fun hideDialog() = hideLoading()

    private fun prompt(title: Int, message: Int?, yes: () -> Unit, no: () -> Unit, later: (() -> Unit)? = null) {
        DialogUtils.dismiss(promptDialog)
        val builder = AlertDialog.Builder(this)
            .setTitle(title)
            .setCancelable(false)
            .setPositiveButton(R.string.yes) { _, _ -> yes() }
            .setNegativeButton(R.string.no) { _, _ -> no() }
        message?.let { builder.setMessage(it) }
        later?.let { builder.setNeutralButton(R.string.later) { _, _ -> it() } }
        promptDialog = builder.show()
    }

    /** App rating, first step: does the user like the app. */
    override fun showAppRatingPrompt() {
        prompt(R.string.love_pelteria_title, null, { presenter.onAppRatingLiked() }, { presenter.onAppRatingDisliked() })
    }

    /** Liked: rate it in the store now, later (10 days) or not (90 days). */
    override fun showRateAppDialog() {
        prompt(R.string.thank_you, R.string.rate_in_store, {
            presenter.onAppRatingDone()
            openUrl(getString(R.string.google_play_url))
        }, { presenter.onAppRatingDone() }, { presenter.onAppRatingLater() })
    }

    /** Disliked: send feedback to support by e-mail, or not (90 days). */
    override fun showFeedbackDialog() {
        prompt(R.string.feedback_title, null, { presenter.contactSupport() }, { presenter.onAppRatingDone() })
    }
    //endregion

    companion object {
        private const val TAB_TAG = "home_tab_"
        private const val STATE_TAB_ID = "selected_tab_id"
        private const val RELOGIN_REQUEST_CODE = 31
        // MiriVan feedback; HomeNavigationPresenter reads its result codes
        private const val FEEDBACK_REQUEST_CODE = 21
        private const val SUBSIDY_INTRO_REQUEST_CODE = 32

        // Extras read by HomeNavigationPresenter.startScreen
        private const val ORDER_PLACED = "ORDER_PLACED"
        private const val PUSH_INTENT = "PUSH_INTENT"
        private const val SHORTCUT_INTENT = "SHORTCUT_INTENT"
        private const val ROUTE_REWARDS_SCENE = "ROUTE_REWARDS_SCENE"
        private const val ROUTE_COUPONS_SCENE = "ROUTE_COUPONS_SCENE"
        private const val ROUTE_SUBSIDY_SCENE = "ROUTE_SUBSIDY_SCENE"
        private const val ROUTE_POPUP_MENU_SCENE = "ROUTE_POPUP_MENU_SCENE"
        // Extras read here: start arguments of the Menus and Discounts scenes
        private const val EXTRA_DELIVERY_EVENT_ID = "DELIVERY_EVENT_ID"
        private const val EXTRA_OPEN_COUPON_ID = "OPEN_COUPON_ID"

        /** Every intent starts the home screen as the only screen of a new task. */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, HomeNavigationActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        @JvmStatic
        fun newIntent(context: Context): Intent = createIntent(context)

        /** The delivery cart changed under the user (items gone); home shows the fresh menus. */
        @JvmStatic
        fun createCartUpdatedIntent(context: Context): Intent = createIntent(context)

        /** The delivery order was placed. */
        @JvmStatic
        fun createCheckoutIntent(context: Context): Intent = createIntent(context).putExtra(ORDER_PLACED, true)

        // Pushes
        @JvmStatic
        fun newRewardsIntent(context: Context): Intent = createIntent(context)
            .putExtra(PUSH_INTENT, true).putExtra(ROUTE_REWARDS_SCENE, true)

        @JvmStatic
        fun newCouponsIntent(context: Context): Intent = createIntent(context)
            .putExtra(PUSH_INTENT, true).putExtra(ROUTE_COUPONS_SCENE, true)

        @JvmStatic
        fun newUnusedCouponIntent(context: Context, couponId: Long): Intent = newCouponsIntent(context)
            .putExtra(EXTRA_OPEN_COUPON_ID, couponId)

        @JvmStatic
        fun newDeliveryReminderIntent(context: Context, selectEventId: Long): Intent = createIntent(context)
            .putExtra(EXTRA_DELIVERY_EVENT_ID, selectEventId)

        @JvmStatic
        fun newPopupVendorIntent(
            context: Context,
            popupEventId: Long,
            eventVendorId: Long,
            vendorId: Long,
            accountId: Long,
            imageUrl: String
        ): Intent = createIntent(context)
            .putExtra(PUSH_INTENT, true).putExtra(ROUTE_POPUP_MENU_SCENE, true)
            .putExtra("POPUP_EVENT_ID", popupEventId)
            .putExtra("EVENT_VENDOR_ID", eventVendorId)
            .putExtra("VENDOR_ID", vendorId)
            .putExtra("ACCOUNT_ID", accountId)
            .putExtra("VENDOR_IMAGE_URL", imageUrl)

        // Home screen shortcuts: a shortcut's intent needs an action
        @JvmStatic
        fun createRewardsIntent(context: Context): Intent = createIntent(context).setAction(Intent.ACTION_VIEW)
            .putExtra(SHORTCUT_INTENT, true).putExtra(ROUTE_REWARDS_SCENE, true)

        @JvmStatic
        fun createSubsidyIntent(context: Context): Intent = createIntent(context).setAction(Intent.ACTION_VIEW)
            .putExtra(SHORTCUT_INTENT, true).putExtra(ROUTE_SUBSIDY_SCENE, true)
    }
}
