/*
 * Presenter for a tabbed home screen. It relays callbacks from coupon, subsidy, feedback, session
 * and phone verification managers to the view, and turns intent extras from pushes and shortcuts
 * into tab and discount page navigation. Two coroutines on the main dispatcher run the relogin
 * check and the nonce login. RxJava subjects carry the chosen discount page, tab reselections and
 * whether the discounts tab is visible. The expected order is registerListeners, then startScreen;
 * finishScreen removes the listeners, and refresh cancels the coroutines and clears the
 * subscriptions.
 */
package app.coupons

import app.common.pair.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.coupons2.CouponManager
import app.extensions.observeOnMainObservable as observeOnMainScheduler
import app.logging.RemoteLogger
import app.password.validation.StringUtils
import app.payment.dropin.DropInGateway
import app.mirivan.MiriVanContract
import app.review.ReviewReminder
import app.session.usecase.CheckForReloginUseCase
import app.session.usecase.CreateSessionUseCase
import app.sharedpreferences.SharedPreferencesManager
import app.subsidy.SubsidyPresenter
import app.subsidy.SubsidyPresenterImpl
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon
import com.qualafen.pelteria.ui.popup_feedback.completion_fragment.model.UiMiriVanCompletion
import device.info.DeviceInfoProvider
import discount.UiDiscountPageItem.DiscountPageType
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import phoneverify.PhoneVerifier
import phoneverify.PhoneVerifierImpl
import schedule2.ScheduleManager
import session.SessionManager
import app.highlight.HighlightedText
import tracking2.AnalyticsTracker

/**
 * Acts as its own listener for five manager interfaces and as a coroutine scope, so each manager
 * keeps a reference to this instance until finishScreen removes it.
 */
class HomeNavigationPresenter(
    private val view: HomeNavigationView,
    private val resources: Resources,
    private val context: Context,
    private val scheduleManager: ScheduleManager,
    private val disposables: CompositeDisposable,
    private val miriVanManager: MiriVanContract,
    private val subsidyManager: SubsidyPresenter,
    private val couponsDataManager: CouponManager,
    private val verificationManager: PhoneVerifier,
    private val sessionManager: SessionManager,
    private val braintreeManager: DropInGateway,
    private val preferencesManager: SharedPreferencesManager,
    private val deviceInfoManager: DeviceInfoProvider,
    private val appRatingsManager: ReviewReminder,
    private val trackingManager: AnalyticsTracker,
    private val pelteriaLogger: RemoteLogger,
    private val checkForReloginUseCase: CheckForReloginUseCase,
    private val createSessionUseCase: CreateSessionUseCase,
    private val iVerificationManager: PhoneVerifier,
    private val accountManager: app.order.session.SessionManager
) : CouponsView,
    MiriVanContract.ViewListener,
    SubsidyPresenterImpl.SubsidyListener,
    CouponManager.CouponsListener,
    SessionManager.SessionListener,
    PhoneVerifierImpl.VerifyListener, CoroutineScope {

    /**
     * Parent of every coroutine that launch starts here; refresh cancels it, which also stops a
     * relogin check or login collection that is still running.
     */
    private var job = Job()

    /**
     * The getter builds the context on each access, so launch always uses the current job together
     * with the main dispatcher, and collectors may touch the view directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Starts at 0, which is never a valid Android resource id, so isNotCytaLix is true until
     * onSceneSelected stores a real scene.
     */
    private var selectedSceneId = 0
    /**
     * A BehaviorSubject replays the last chosen page, so a discounts page that subscribes after
     * navigateToDiscountPage still receives the page a push or shortcut asked for.
     */
    private val discountPageSubject = BehaviorSubject.create<DiscountPageType>()
    /**
     * A PublishSubject with no replay: only subscribers present at the time see a reselected tab
     * id, and earlier ids are lost.
     */
    private val cytaLixSubject = PublishSubject.create<Int>()
    /**
     * Starts false, so the first value observeOptionVisibility receives hides the discounts tab
     * until hasAnyDiscountSource reports true.
     */
    private val optionVisibilitySubject = BehaviorSubject.createDefault(false)

    /**
     * Called from startScreen, hideSuccess and recheckLogin; each call launches its own
     * collection, so repeated calls can collect at the same time.
     */
    private fun checkForRelogin() {
        launch {
            // The safe-call chain treats a missing value, data or query result as "no relogin",
            // and only an explicit true opens the relogin screen.
            checkForReloginUseCase.checkForRelogin()
                .collect { result ->
                    if (result.value?.data?.checkReloginQuery?.needsRelogin == true) {
                        // The login URL is rewritten into a relogin URL that returns to the app callback
                        if (preferencesManager.isSelectedEndpointDefault && !StringUtils.isEmpty(
                                preferencesManager.universalSignup
                            )
                        ) {
                            // replace swaps every occurrence of "login", not just the first: a
                            // value "userlogin/login" becomes "userrelogin/relogin". The second
                            // replace only takes effect when the result has the exact relogin
                            // prefix.
                            view.openRelogin(
                                preferencesManager.universalSignup.replace(
                                    "login",
                                    "relogin"
                                ).replace(
                                    "https://relogin/",
                                    "https://logincallback"
                                )
                            )
                        } else {
                            // Used when the selected endpoint is not the default or the stored
                            // universalSignup is empty, so the URL comes from the endpoint itself.
                            view.openRelogin(
                                preferencesManager.selectedEndpoint
                                    .universalLoginUrl.replace(
                                        "login",
                                        "relogin"
                                    ).replace(
                                        "https://relogin/",
                                        "https://logincallback"
                                    )
                            )
                        }
                    }
                }
        }
    }

    /**
     * when takes only the first flag that is true, so ORDER_PLACED wins over PUSH_INTENT, and
     * PUSH_INTENT wins over SHORTCUT_INTENT.
     */
    private fun handleIntentExtras(extras: Bundle) {
        when {
            extras.getBoolean("ORDER_PLACED", false) -> {
                // Handler() with no argument binds to the calling thread's looper, so the message
                // is posted to that thread 100 ms later instead of being shown at once.
                Handler().postDelayed({
                    view.showMessage(resources.getString(R.string.order_has_been_placed))
                }, 100L)
            }
            extras.getBoolean("PUSH_INTENT", false) -> handlePushIntent(
                extras
            )
            extras.getBoolean("SHORTCUT_INTENT", false) -> handleShortcutIntent(
                extras
            )
        }
    }

    /**
     * Rewards is checked before coupons and popup menu, and an extra bundle with none of the three
     * flags does nothing.
     */
    private fun handlePushIntent(extras: Bundle) {
        when {
            extras.getBoolean("ROUTE_REWARDS_SCENE", false) -> {
                navigateToDiscountPage(DiscountPageType.REWARDS)
                pelteriaLogger.logInfoMessage(
                    "discount_page_redirect",
                    AnalyticsEvent("discount_redirect_source", "rewards_push"),
                    AnalyticsEvent("discount_page_type", "REWARDS")
                )
            }
            extras.getBoolean("ROUTE_COUPONS_SCENE", false) -> {
                navigateToDiscountPage(DiscountPageType.COUPONS)
                pelteriaLogger.logInfoMessage(
                    "discount_page_redirect",
                    AnalyticsEvent("discount_redirect_source", "coupons_push"),
                    AnalyticsEvent("discount_page_type", "COUPONS")
                )
            }
            extras.getBoolean("ROUTE_POPUP_MENU_SCENE", false) -> {
                // getLong returns 0 for a missing key. Only EVENT_VENDOR_ID is checked, so the
                // other ids may reach openPopupMenu as 0.
                val popupEventId = extras.getLong("POPUP_EVENT_ID")
                // This id decides whether the popup menu opens at all; 0 (missing key) means
                // nothing happens.
                val eventVendorId = extras.getLong("EVENT_VENDOR_ID")
                val vendorId = extras.getLong("VENDOR_ID")
                val accountId = extras.getLong("ACCOUNT_ID")
                // The default "" covers a missing key, and this overload also returns the default
                // when the key maps to null, so the non-null assertion below holds.
                val vendorImageUrl =
                    extras.getString("VENDOR_IMAGE_URL", "")
                if (eventVendorId != 0L) {
                    view.openPopupMenu(
                        popupEventId,
                        eventVendorId,
                        vendorId,
                        accountId,
                        vendorImageUrl!!
                    )
                }
            }
        }
    }

    /**
     * Subsidy takes precedence over rewards; each branch switches to the discounts tab, emits the
     * page and logs the source as a shortcut.
     */
    private fun handleShortcutIntent(extras: Bundle) {
        when {
            extras.getBoolean("ROUTE_SUBSIDY_SCENE", false) -> {
                navigateToDiscountPage(DiscountPageType.SUBSIDY)
                pelteriaLogger.logInfoMessage(
                    "discount_page_redirect",
                    AnalyticsEvent(
                        "discount_redirect_source", "subsidy_shortcut"
                    ),
                    AnalyticsEvent(
                        "discount_page_type", "SUBSIDY"
                    )
                )
            }
            extras.getBoolean("ROUTE_REWARDS_SCENE", false) -> {
                navigateToDiscountPage(DiscountPageType.REWARDS)
                pelteriaLogger.logInfoMessage(
                    "discount_page_redirect",
                    AnalyticsEvent(
                        "discount_redirect_source", "rewards_shortcut"
                    ),
                    AnalyticsEvent(
                        "discount_page_type", "REWARDS"
                    )
                )
            }
        }
    }

    /**
     * All three must hold: the intro not yet acknowledged, data sharing on, and a subsidy present.
     * It is called when the discounts tab is selected and on each subsidy state update.
     */
    private fun maybeShowSubsidyPrompt() {
        if (!preferencesManager.isSubsidyIntroGotIt && sessionManager.dataSharingEnabled &&
            subsidyManager.hasSubsidy()
        ) {
            view.openSubsidyIntro()
        }
    }

    /**
     * True when any of four sources is present; the result feeds optionVisibilitySubject from
     * loading events and coupon loads.
     */
    private fun hasAnyDiscountSource(): Boolean {
        return scheduleManager.isDeliveryMode
                || sessionManager.alertsEnabled
                || couponsDataManager.hasStoredCoupons()
                || sessionManager.dataSharingEnabled
    }

    /**
     * Message helpers use this to stay silent while the menu picker scene is selected.
     */
    private fun isNotCytaLix(): Boolean {
        return selectedSceneId != R.id.scene_menu_picker
    }

    /**
     * The tab is selected before the page is emitted, so the discounts screen is already in front
     * when its page stream gets the new value.
     */
    private fun navigateToDiscountPage(pageType: DiscountPageType) {
        view.selectDiscountsTab()
        filterSelections().onNext(pageType)
    }

    /**
     * distinctUntilChanged drops repeated equal values, so identical recomputations from loading
     * events do not show or hide the tab again.
     */
    private fun observeOptionVisibility() {
        optionVisibilitySubject
            .distinctUntilChanged()
            .observeOnMainScheduler()
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    // Adding the subscription to disposables lets refresh end this stream together
                    // with the others.
                    disposables.add(d)
                }

                override fun onNext(isVisible: Boolean) {
                    if (isVisible) {
                        view.showDiscountsTab()
                    } else {
                        view.hideDiscountsTab()
                    }
                }

                override fun onComplete() {
                    pelteriaLogger.logInfoMessage(
                        "rx_java_complete",
                        AnalyticsEvent(
                            "observable_name", "discounts_option_visibility_stream"
                        )
                    )
                }

                override fun onError(e: Throwable) {
                    pelteriaLogger.logError(
                        "rx_java_error",
                        e,
                        AnalyticsEvent(
                            "observable_name", "discounts_option_visibility_stream"
                        )
                    )
                }
            })
    }

    /**
     * Each loading event recomputes visibility on the main thread; both subscribe handlers are
     * empty, so an error ends this stream without any report.
     */
    private fun subscribeToDiscountAvailability() {
        scheduleManager.loadingSubject
            .observeOnMainScheduler()
            .doOnNext { optionVisibilitySubject.onNext(hasAnyDiscountSource()) }
            .subscribe({ }, { })
            .addTo(disposables)
    }

    /**
     * Returns the subject itself, so callers both observe pages and push them with onNext.
     */
    override fun filterSelections() = discountPageSubject

    /**
     * The same subject tabSelections returns; onTabReselected is its only emitter here.
     */
    override fun observeCytaLix() = cytaLixSubject

    /**
     * Registers this presenter with five managers and sessionEnd with the account's session.
     * finishScreen removes the same six; without it the managers keep a reference to this presenter.
     */
    override fun registerListeners() {
        miriVanManager.addViewListener(this)
        subsidyManager.addListener(this)
        couponsDataManager.addListener(this)
        sessionManager.addListener(this)
        verificationManager.addVerifyListener(this)
        accountManager.addListener(sessionEnd)
    }

    /**
     * A session that ends while Home is open (log out, a deleted account) goes back to the splash.
     * A 401 ends it on OkHttp's thread, where UnauthorizedInterceptor starts the splash itself.
     */
    private val sessionEnd = app.order.session.SessionManager.SessionListener {
        // The session counts as ended only when no valid order remains, and only a main-thread
        // callback reaches the view.
        if (!accountManager.hasValidOrder() && Looper.myLooper() == Looper.getMainLooper()) {
            view.startForResult(com.qualafen.pelteria.ui.splash.SplashActivity.createIntent(context), -1)
        }
    }

    /**
     * Both this and recheckLogin just start another relogin check.
     */
    override fun hideSuccess() {
        checkForRelogin()
    }

    override fun recheckLogin() {
        checkForRelogin()
    }

    override fun showTipsDialog() {
        view.showEmptyState()
    }

    override fun showProgress() {
        view.showLoadingDialog()
    }

    override fun showRetry() {
        view.showTryAgain()
    }

    override fun openAccountSearch() {
        view.openAccountSearch()
    }

    override fun showError() {
        view.showError()
    }

    /**
     * Suppressed while the menu picker scene is selected; openDropIn and onError also route their
     * messages through here.
     */
    override fun showErrorMessage(message: String) {
        if (isNotCytaLix()) {
            view.showErrorMessage(message)
        }
    }

    /**
     * Same scene check as showErrorMessage; onVerified goes through here.
     */
    override fun showSuccessMessage(message: String) {
        if (isNotCytaLix()) {
            view.showMessage(message)
        }
    }

    override fun showCopiedMessage() {
        view.showCopied()
    }

    /**
     * The three drop-in callbacks only forward, each to a view method of a different name.
     */
    override fun showDropInSubscribeDialog() {
        view.showTerms()
    }

    override fun showDropInUnsubscribeDialog() {
        view.showRefreshing()
    }

    override fun showDropInCreatePaymentDialog() {
        view.showRetry()
    }

    override fun openUrl(url: String) {
        view.openUrl(url)
    }

    override fun hideEmptyState() {
        view.hideEmptyState()
    }

    override fun hideDialog() {
        view.hideDialog()
    }

    /**
     * The URL string comes first and the title second; showPrivacyDialog uses the same order.
     */
    override fun showDialog() {
        view.showDialog(
            resources.getString(R.string.terms_of_use_url),
            resources.getString(R.string.terms_of_use)
        )
    }

    override fun showPrivacyDialog() {
        view.showDialog(
            resources.getString(R.string.privacy_url),
            resources.getString(R.string.privacy_policy)
        )
    }

    override fun hideTerms() {
        view.hideTerms()
    }

    override fun hideRefreshing() {
        view.hideRefreshing()
    }

    /**
     * Builds an ACTION_SEND email whose body is the device info text; EXTRA_EMAIL must be an
     * array, even for one address.
     */
    override fun contactSupport() {
        val emailDeviceString = deviceInfoManager.buildSupportEmailBody()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/html"
        intent.putExtra(
            Intent.EXTRA_EMAIL, arrayOf(resources.getString(R.string.pelteria_info_support_email))
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.support_email_subject))
        intent.putExtra(Intent.EXTRA_TEXT, emailDeviceString)
        // The view receives the intent together with the email_intent_text string.
        view.startExternalIntent(
            intent,
            resources.getString(R.string.email_intent_text)
        )
    }

    // The Account tab's settings screens (a negative request code starts them without a result)
    override fun openProfile() = view.startForResult(com.qualafen.pelteria.ui.settings.account.SettingsAccountActivity.createIntent(context), -1)

    override fun openPayment() = view.startForResult(com.qualafen.pelteria.ui.settings.payments.SettingsPaymentActivity.createIntent(context), -1)

    override fun openPayByPhone() = view.startForResult(com.qualafen.pelteria.ui.edit_phone_number.EditPhoneNumberActivity.createIntent(context), -1)

    override fun openLocations() = view.startForResult(com.qualafen.pelteria.ui.settings.location.SettingsLocationActivity.createIntent(context), -1)

    override fun openNotifications() = view.startForResult(com.qualafen.pelteria.ui.settings.notifications.SettingsNotificationsActivity.createIntent(context), -1)

    override fun openReferral() = view.startForResult(com.qualafen.pelteria.ui.settings.referrals.SettingsReferralsActivity.createIntent(context), -1)

    override fun openThirdPartyLicensing() = view.startForResult(com.qualafen.pelteria.ui.settings.third_party_license.ThirdPartyLicenseActivity.createIntent(context), -1)

    override fun openDeliveryMenu(
        vendorId: Long,
        eventId: Long,
        accountId: Long,
        vendorName: String
    ) {
        // Forwards the four values unchanged, in the same order.
        view.openDeliveryMenu(vendorId, eventId, accountId, vendorName)
    }

    /**
     * createDropInIntent can return null, and then only an error message is shown.
     */
    override fun openDropIn(requestCode: Int) {
        val dropInRequest = braintreeManager.createDropInIntent(context)
        if (dropInRequest != null) {
            view.startForResult(dropInRequest, requestCode)
        } else {
            showErrorMessage(resources.getString(R.string.something_went_wrong))
        }
    }

    override fun openOrderDetails(requestId: String, itemType: Int, hidePrice: Boolean) {
        // Only forwards; the view's updateRequest handles the request id, item type and price
        // flag.
        view.updateRequest(requestId, itemType, hidePrice)
    }

    override fun openFeedback(requestId: String) {
        view.openFeedback(requestId)
    }

    override fun openOrder(orderId: String) {
        view.showOrder(orderId)
    }

    /**
     * Pushes the review reminder 90 days out; onAppRatingLater uses 10 days.
     */
    override fun onAppRatingDone() {
        appRatingsManager.scheduleReminderInDays(90)
    }

    override fun openRewardsInfo() {
        view.openRewardsInfo()
    }

    override fun showCoupon(coupon: UiCoupon) {
        view.openCouponDetails(coupon)
    }

    override fun useCoupon(coupon: UiCoupon) {
        view.openCouponShare(coupon)
    }

    /**
     * The coupon map is not used; a load only triggers a new visibility check.
     */
    override fun onCouponsLoaded(coupons: Map<Long, UiCoupon>) {
        optionVisibilitySubject.onNext(hasAnyDiscountSource())
    }

    override fun onTabReselected(itemId: Int) {
        // Reselecting a tab emits its item id to whoever subscribes through observeCytaLix or
        // tabSelections at that moment.
        observeCytaLix().onNext(itemId)
    }

    override fun hideBottomNav() {
        view.hideBottomNav()
    }

    /**
     * The id is stored before the check so that isNotCytaLix sees the new scene.
     */
    override fun onSceneSelected(sceneId: Int) {
        selectedSceneId = sceneId
        if (!isNotCytaLix()) {
            view.onCytaLixShown()
        }
    }

    /**
     * Logs "discounts_fab" as the source, with the enum name as the page type.
     */
    override fun onDiscountPageSelected(discountPageType: DiscountPageType) {
        navigateToDiscountPage(discountPageType)
        pelteriaLogger.logInfoMessage(
            "discount_page_redirect",
            AnalyticsEvent("discount_redirect_source", "discounts_fab"),
            AnalyticsEvent("discount_page_type", discountPageType.name)
        )
    }

    /**
     * The rating is marked pending before the event is sent; flushPending in startScreen handles
     * it on a later start.
     */
    override fun onAppRatingLiked() {
        appRatingsManager.markPending()
        trackingManager.broadcastScreenEvent("AppRater", "InitialPrompt", resources.getString(R.string.analytics_like))
        view.showRateAppDialog()
    }

    /**
     * Same steps as onAppRatingLiked, except that the event is a dislike and the view shows the
     * feedback dialog.
     */
    override fun onAppRatingDisliked() {
        appRatingsManager.markPending()
        trackingManager.broadcastScreenEvent("AppRater", "InitialPrompt", resources.getString(R.string.analytics_dislike))
        view.showFeedbackDialog()
    }

    override fun navigateHome() {
        view.selectMenusTab()
    }

    /**
     * Sets up both visibility streams first, then handles the rating prompt, the extras, the
     * drop-in fragment and the relogin check. A second call without refresh adds duplicate
     * subscriptions.
     */
    override fun startScreen(extras: Bundle?) {
        subscribeToDiscountAvailability()
        observeOptionVisibility()
        // flushPending runs before canPrompt, so a rating marked pending earlier counts before the
        // prompt decision.
        appRatingsManager.flushPending()
        if (appRatingsManager.canPrompt()) {
            view.showAppRatingPrompt()
        }
        // A null bundle (plain launch) skips all push and shortcut routing.
        if (extras != null) {
            handleIntentExtras(extras)
        }
        view.addBraintreeFragment(
            braintreeManager
        )
        checkForRelogin()
    }

    override fun onAppRatingLater() {
        appRatingsManager.scheduleReminderInDays(10)
    }

    /**
     * Any item id not listed here does nothing.
     */
    override fun selectTab(itemId: Int) {
        when (itemId) {
            R.id.action_discounts -> {
                maybeShowSubsidyPrompt()
                view.hideOffline()
            }
            R.id.action_menus -> view.showOffline()
            R.id.action_account -> view.showSearch()
            R.id.action_orders -> {
                // A null argument is passed to fetchFeedback; the results come back through the
                // empty feedback callbacks below.
                miriVanManager.fetchFeedback(null)
                view.dismissFilters()
            }
        }
    }

    /**
     * Only the popup feedback request is handled, and a result code other than 41 or 42 shows
     * nothing.
     */
    override fun onScreenResult(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            POPUP_FEEDBACK_CODE -> when (resultCode) {
                POPUP_FEEDBACK_POSITIVE -> {
                    view.showMiriVanCompletion(
                        UiMiriVanCompletion(
                            R.drawable.image_happy_cone,
                            resources.getString(R.string.feedback_positive_title),
                            resources.getString(R.string.feedback_positive_content)
                        )
                    )
                }
                POPUP_FEEDBACK_NEGATIVE -> {
                    view.showMiriVanCompletion(
                        UiMiriVanCompletion(
                            R.drawable.image_sad_cone,
                            resources.getString(R.string.feedback_negative_title),
                            resources.getString(R.string.feedback_negative_content)
                        )
                    )
                }
            }
        }
    }

    /**
     * Like onError, this goes through the scene check, so it is silent in the menu picker scene.
     */
    override fun onVerified() {
        showSuccessMessage(resources.getString(R.string.phone_has_been_verified))
    }

    override fun onError(e: Throwable?) {
        showErrorMessage(resources.getString(R.string.failed_to_verify_phone))
    }

    /**
     * A result with no session does nothing; otherwise the token, the flags and the order are set
     * up in this order before the login is logged.
     */
    override fun logInWithNonce(nonce: String) {
        launch {
            createSessionUseCase.createSession(nonce)
                .collect { result ->
                    result.value?.session?.let { session ->
                        val userId = session.user.id
                        val sessionToken = session.token
                        val email = session.user.email
                        val userName = session.user.firstName
                        val familyName = session.user.lastName
                        val userToken = session.user.uuid
                        val affiliateId = session.user.referralCode
                        val phoneWithCountry =
                            session.user.rewardsPhoneNumber?.digits
                        val tokenizationKey = session.user.braintreeTokenizationKey

                        // The tokenization key is passed to setSessionToken; the session token
                        // goes to createOrder below.
                        sessionManager.setSessionToken(tokenizationKey)

                        // Null feature flags skip updateFlags, so the flags already stored stay in
                        // effect.
                        session.user.featureFlags?.let { featureFlags ->
                            val isRewardsEnabled = if (preferencesManager.isRewardsForcedEnabled) true else featureFlags.rewardsEnabled
                            val isReferralsEnabled = if (preferencesManager.isReferralsForcedEnabled) true else featureFlags.referralsEnabled
                            val isPopupsEnabled = if (preferencesManager.isNearbyPopupsForcedEnabled) true else featureFlags.nearbyPopupsEnabled
                            val isSubsidyEnabled = if (preferencesManager.isSubsidiesForcedEnabled) true else featureFlags.subsidyEnabled
                            sessionManager.updateFlags(
                                isRewardsEnabled,
                                isReferralsEnabled,
                                isPopupsEnabled,
                                isSubsidyEnabled
                            )
                        }
                        // The id is widened to Long; the last argument is always true from here.
                        accountManager.createOrder(
                            userId.toLong(),
                            email,
                            userName,
                            familyName,
                            sessionToken,
                            phoneWithCountry,
                            userToken,
                            affiliateId,
                            true
                        )
                        pelteriaLogger.logInfoMessage(
                            "user_login", AnalyticsEvent("login_attempt_result", "success")
                        )
                        // The status goes to iVerificationManager, while the listener was
                        // registered on verificationManager.
                        iVerificationManager.updateFromStatus(session.user)
                    }
                }
        }
    }

    override fun onCouponsError(e: Throwable?, isRetryable: Boolean) {}

    /**
     * Removes the same six listeners that registerListeners added, in a different order. The
     * coroutine job and the Rx subscriptions are left for refresh.
     */
    override fun finishScreen() {
        miriVanManager.removeViewListener(this)
        subsidyManager.removeListener(this)
        verificationManager.removeVerifyListener(this)
        couponsDataManager.removeListener(this)
        sessionManager.removeListener(this)
        accountManager.removeListener(sessionEnd)
    }

    /**
     * clear disposes every subscription but keeps the composite usable, unlike dispose.
     */
    override fun refresh() {
        job.cancel()
        disposables.clear()
    }

    /**
     * Each subsidy state update checks the prompt again, with the same three conditions as tab
     * selection.
     */
    override fun onState(subsidy: HighlightedText) {
        maybeShowSubsidyPrompt()
    }

    /**
     * Empty; the subsidy error is ignored here, and the other empty callbacks below likewise do
     * nothing.
     */
    override fun onError(isRefresh: Boolean, e: Throwable?) {}

    override fun onNoFeedback() {}

    override fun onViewError(t: Throwable?) {}

    override fun onFeedbackLoaded() {}

    override fun onLoaded() {}

    // CouponsView members as the tabs' presenters call them
    override fun openCart() = view.startForResult(com.qualafen.pelteria.ui.cart.CartActivity.createIntent(context), -1)
    /**
     * The same subject as observeCytaLix, so tab reselections reach both.
     */
    override fun tabSelections() = observeCytaLix()
    // Members this presenter has no work for
    override fun scrollToPosition(adapterPosition: Int) {}
    override fun showEmptyState() {}
    override fun hideRetry() {}
    override fun hideProgress() {}
    override fun showLoading() {}
    override fun disableButton() {}
    override fun showSuccess() {}
    override fun showTerms() {}
    // After log out: the session listener (sessionEnd) has already gone to the splash
    override fun dismissDialog() {}
    override fun showSortOptions() {}
    override fun restoreState(data: Bundle) {}
    override fun showCouponCounts(eligibleCouponCount: Int, expiringCouponCount: Int) {}
    override fun hideFilter() {}
    override fun hideKeyboard() {}

    /**
     * The two result codes only matter together with POPUP_FEEDBACK_CODE in onScreenResult.
     */
    companion object {
        // Request and result codes of the popup feedback screen
        private const val POPUP_FEEDBACK_CODE = 21
        private const val POPUP_FEEDBACK_POSITIVE = 41
        private const val POPUP_FEEDBACK_NEGATIVE = 42
    }
}
