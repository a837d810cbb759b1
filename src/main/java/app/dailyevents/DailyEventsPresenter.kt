/*
 * Drives a daily events screen and its cart bar. A schedule stream and an enrollment stream are
 * merged with mobile orders and user campaigns, mapped into a UiDailyEventsContainer, and rendered
 * either in full or through a DiffUtil update against the last rendered container. A separate
 * stream combines the popup cart with the delivery cart and pricing to show the two cart
 * summaries. A BehaviorSubject of loading state switches between placeholder and banner;
 * enrollment callbacks set it to true, and the events stream sets it back to false.
 * showDailyEvents starts the subscriptions, dismiss clears them and removes the subsidy and coupon
 * listeners, and onClose removes the enrollment listeners that init registers.
 */
package app.dailyevents

import app.common.pair.AnalyticsEvent
import android.content.res.Resources
import androidx.recyclerview.widget.DiffUtil
import app.cart.CartManager
import resources.di.CartSummaryModel as CartSummaryModelMapper
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_user.GetUserResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.MobileOrderDetailsResponse
import com.qualafen.pelteria.data.api.model.rest.response.cart.CartItemsResponse
import com.qualafen.pelteria.data.api.model.rest.response.cart.PricingResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.ScheduleResponse
import com.qualafen.pelteria.manager.enrollment.EnrollmentManager
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.DailyEventsNavArgs
import app.coupons.CouponsView
import app.coupons2.CouponManager
import app.datetime2.DateFormatter
import bramevio.CartItemDiffCallback
import cart.DiscountProvider as DiscountsFabModelMapper
import app.popup.EnrollmentEntity
import app.popup.TortaTecEntity
import app.popup.TortaTecItemsRelation
import error.ErrorMessageResolver
import app.ordering.ScheduleMapper as DailyEventsModelMapper
import app.dailyevents2.DailyEventsSelectionDetails
import app.dailyevents2.UiDailyEventsContainer
import app.dailyevents2.UiEmptyDailyEvents
import app.dailyevents2.UiEmptyDailyEvents.EmptyEventsReason
import app.extensions.observeOnMainObservable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.cards2.GetFeatureFlagUseCase
import app.analytics2.EcommerceAnalytics as FirebaseAnalyticsManager
import app.input.GetFeatureFlag as FeatureFlagInput
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.logging.RemoteLogger
import app.mobileorder.request.MobileOrderDataSource
import allalor.BasePresenter
import org.joda.time.LocalDate
import app.api2.CartApi
import app.sharedpreferences.SharedPreferencesManager
import schedule2.ScheduleManager
import session.SessionManager
import app.subsidy.SubsidyPresenter as SubsidyManager
import app.subsidy.SubsidyPresenterImpl as SubsidyManagerImpl
import app.highlight.HighlightedText
import tracking2.AnalyticsTracker as TrackingManager
import tortatec.ui.UiCartSummary
import tortatec.ui.UiDiscountsFab
import app.session.usecase.CheckForReloginUseCase
import app.session.usecase.CreateSessionUseCase
import app.user.UserRepository
import app.password.validation.StringUtils
import phoneverify.PhoneVerifier
import java.util.concurrent.TimeUnit

/**
 * Every Rx subscription made here is added to the injected CompositeDisposable, so its lifetime
 * ends when dismiss clears it.
 */
class DailyEventsPresenter(
        private val view: MenuNavView,
        private val parentPresenter: CouponsView,
        private val resources: Resources,
        private val scheduleManager: ScheduleManager,
        private val cartManager: CartManager,
        private val tortaTecManager: CartApi,
        private val mobileOrderManager: MobileOrderDataSource,
        private val enrollmentManager: EnrollmentManager,
        private val subsidyManager: SubsidyManager,
        private val userManager: UserRepository,
        private val couponsDataManager: CouponManager,
        private val disposables: CompositeDisposable,
        private val dailyEventsModelMapper: DailyEventsModelMapper,
        private val discountsFabModelMapper: DiscountsFabModelMapper,
        private val cartSummaryModelMapper: CartSummaryModelMapper,
        private val trackingManager: TrackingManager,
        private val dateTimeFormatManager: DateFormatter,
        private val pelteriaLogger: RemoteLogger,
        private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
        private val getFeatureFlagUseCase: GetFeatureFlagUseCase,
        private val preferencesManager: SharedPreferencesManager,
        private val checkForReloginUseCase: CheckForReloginUseCase,
        private val createSessionUseCase: CreateSessionUseCase,
        private val sessionManager: SessionManager,
        private val accountManager: app.order.session.SessionManager,
        private val iVerificationManager: PhoneVerifier,
        errorMessageManager: ErrorMessageResolver
) : BasePresenter(view, errorMessageManager, resources),
    DailyEventsView,
    EnrollmentManager.LoadingListener,
    EnrollmentManager.ActionListener,
    SubsidyManagerImpl.SubsidyListener,
    CouponManager.CouponsListener {

    // Label last returned by discountsFabModelMapper, or null when no discounts FAB is shown;
    // onDiscountsFabClicked reads its page type.
    private var discountsFab: UiDiscountsFab? = null
    // Last mapped delivery cart summary; openDeliveryCart reads its quantity and total for
    // analytics and uses 0 when it is null.
    private var deliveryCartSummary: UiCartSummary? = null
    // Last mapped popup cart summary; openPopupCart reads it for analytics in the same way.
    private var tortaTecSummary: UiCartSummary? = null
    // Last cart and pricing pair seen by loadCartAndPricing. It is replayed as the first item of
    // every new cart stream, so a forced reload shows the previous cart while the fetch runs.
    private var selectedMenu = EMPTY_CART_PAIR
    // Last rendered container; buildEventsForSelection diffs new items against its eventItems, and
    // an empty list means the next render is a full bind.
    private var scheduleState = UiDailyEventsContainer()
    // Starts as true, so the first render shows the placeholder. showDailyEvents also reads its
    // current value as the force flag for the events load.
    private val loadingSubject = BehaviorSubject.createDefault(true)

    // These enrollment listeners are removed in onClose, not in dismiss.
    init {
        enrollmentManager.addLoadingListener(this)
        enrollmentManager.addActionListener(this)
    }

    // combineLatest emits nothing until both the selection and the user/mobile-order streams have
    // emitted once; after that it emits again whenever either one changes.
    private fun combineSelection(force: Boolean, silent: Boolean, eventId:Long): Observable<DailyEventsSelectionDetails> {
        return Observable.combineLatest(scheduleSelectionStream(force, silent, eventId),
            userAndMobileOrders()) { selection, mobileOrderCampaigns ->
            combineSelectionDetails(selection, mobileOrderCampaigns)
        }.observeOnMainObservable()
    }

    private fun combineSelectionDetails(selectedEventsTriple : Triple<ScheduleResponse, LocalDate, EnrollmentEntity>,
                                        mobileOrdersWithUserCampaigns : Pair<List<MobileOrderDetailsResponse>, GetUserResponseWrapper?>) :
            DailyEventsSelectionDetails {
        return DailyEventsSelectionDetails(selectedEventsTriple.first, selectedEventsTriple.second, selectedEventsTriple.third,
            mobileOrdersWithUserCampaigns.first, mobileOrdersWithUserCampaigns.second)
    }

    // With force set, the cart cache is cleared and the observable reset before subscribing, so a
    // new fetch is made. startWithItem gives combineCartStreams an immediate value.
    // onErrorReturnItem sits after it, so a failure becomes EMPTY_CART_PAIR and completes the
    // stream. doOnNext stores every item, including the fallback, so after an error the next
    // stream starts from an empty cart.
    private fun loadCartAndPricing(force: Boolean): Observable<Pair<CartItemsResponse, PricingResponse>> {
        if (force) {
            cartManager.clearCache()
            cartManager.resetObservable()
        }
        return cartManager.getCartObservable().toObservable().share()
            .startWithItem(selectedMenu)
            .onErrorReturnItem(EMPTY_CART_PAIR)
            .doOnNext { selectedMenu = it }
    }

    // Neither source has an error fallback, so a failure in either one ends combineSelection and
    // reaches the onError in loadDailyEvents, which shows the load error state.
    private fun userAndMobileOrders(): Observable<Pair<List<MobileOrderDetailsResponse>, GetUserResponseWrapper?>> {
        return Observable.combineLatest(
            mobileOrderManager.getMobileOrders(),
            userManager.fetchCampaigns()
        ) { mobileOrderResponse, campaignsPair ->
            pairMobileOrders(mobileOrderResponse, campaignsPair)
        }.observeOnMainObservable()
    }

    private fun pairMobileOrders(mobileOrders: List<MobileOrderDetailsResponse>,
        userResponse: GetUserResponseWrapper):
            Pair<List<MobileOrderDetailsResponse>, GetUserResponseWrapper?> {
        return Pair(mobileOrders, userResponse)
    }

    // Both flags true shows the sold-out state. Otherwise at least one flag is false, which is the
    // else-if condition, and the empty cart is hidden.
    private fun refreshMenuVisibility(isDeliveryCartEmpty: Boolean, isTortaTecEmpty: Boolean) {
        if (isDeliveryCartEmpty && isTortaTecEmpty) {
            view.showSoldOut()
        } else if (!isDeliveryCartEmpty || !isTortaTecEmpty) {
            view.hideEmptyCart()
        }
    }

    // The mapper may return null, in which case the cart view is hidden instead of shown.
    private fun showDeliveryCart(cartItems: CartItemsResponse, pricing: PricingResponse, isTortaTecEmpty: Boolean) {
        deliveryCartSummary = cartSummaryModelMapper.map(cartItems, pricing, isTortaTecEmpty)
        if (deliveryCartSummary != null) {
            view.showCartItem(deliveryCartSummary!!)
        } else {
            view.hideCart()
        }
    }

    // The subtitle is shown only when isDeliveryMode is true and the mapper returns a label. Both
    // other cases call hideMenuGroups and leave discountsFab at its previous value when not in
    // delivery mode.
    private fun showDiscountsFab(isDeliveryMode: Boolean) {
        if (isDeliveryMode) {
            discountsFab = discountsFabModelMapper.getDiscountLabel()
            if (discountsFab != null) {
                view.showSubtitle(discountsFab!!.text)
            } else {
                view.hideMenuGroups()
            }
        } else {
            view.hideMenuGroups()
        }
    }

    // Passes the current scheduleState items along with the ERROR empty state, so previously
    // loaded items stay bound. showPromotion handles the ERROR reason of this state with a forced
    // reload.
    private fun showLoadError() {
        val emptyEvents = UiEmptyDailyEvents(
                emptyImageResId = R.drawable.img_empty_schedule,
                message = resources.getString(R.string.unable_to_load_menu),
                buttonText = resources.getString(R.string.try_again),
                emptyEventsReason = EmptyEventsReason.ERROR)
        view.showEmptyCart()
        view.bindMenuGroups(emptyEvents, scheduleState.eventItems)
    }

    // The container is stored before rendering so the next emission diffs against it. An empty
    // state with NO_ENROLLMENTS shows the empty cart; any other empty reason keeps the picker
    // title visible. Without an empty state, the whole item list is bound.
    private fun showScheduleState(eventsContainer: UiDailyEventsContainer) {
        this.scheduleState = eventsContainer
        val emptyEvents = eventsContainer.emptyEventsContent
        if (emptyEvents != null) {
            view.bindMenuGroups(emptyEvents, scheduleState.eventItems)
            if (emptyEvents.emptyEventsReason == EmptyEventsReason.NO_ENROLLMENTS) {
                view.showEmptyCart()
            } else {
                view.showDescription(scheduleState.pickerTitle)
            }
        } else {
            view.showDescription(scheduleState.pickerTitle)
            view.showMenuGroups(scheduleState.eventItems)
        }
    }

    // A null summary from the mapper falls back to showing the checkout button.
    private fun showTortaTecSummary(popupItemsRelation: TortaTecItemsRelation,
                                     isDeliveryCartEmpty: Boolean) {
        tortaTecSummary = cartSummaryModelMapper.toCartSummary(popupItemsRelation, isDeliveryCartEmpty)
        if (tortaTecSummary != null) {
            view.showRemovedItem(tortaTecSummary!!)
        } else {
            view.showCheckoutButton()
        }
    }

    // Same branching as showScheduleState, except that a non-empty schedule is applied with
    // updateMenu and the precomputed diff instead of a full rebind.
    private fun showScheduleWithDiff(eventsContainer: UiDailyEventsContainer, diffResult: DiffUtil.DiffResult) {
        this.scheduleState = eventsContainer
        val emptyEvents = eventsContainer.emptyEventsContent
        if (emptyEvents != null) {
            view.bindMenuGroups(emptyEvents, scheduleState.eventItems)
            if (emptyEvents.emptyEventsReason == EmptyEventsReason.NO_ENROLLMENTS) {
                view.showEmptyCart()
            } else {
                view.showDescription(scheduleState.pickerTitle)
            }
        } else {
            view.showDescription(scheduleState.pickerTitle)
            view.updateMenu(scheduleState.eventItems, diffResult)
        }
    }

    // Each combined item gets a timer as its debounce window: 300 ms when the enrollment accountId
    // is -1, otherwise 0 ms. Example: an item with accountId -1 followed 100 ms later by one with
    // a real id yields only the second item, while an item with a real id passes through at once.
    private fun scheduleSelectionStream(force: Boolean, silent: Boolean, eventId: Long): Observable<Triple<ScheduleResponse, LocalDate, EnrollmentEntity>> {
        return Observable.combineLatest(
            scheduleManager.scheduleStream(force, silent, eventId),
            scheduleManager.enrollmentStream(force),
            ::combineScheduleMenu
        ).debounce {
            // Only debounce while no enrollment is selected yet.
            Observable.timer(if (it.third.accountId == -1L) DEBOUNCE_TIME_MILLIS else 0L, TimeUnit.MILLISECONDS)
        }
    }

    private fun combineScheduleMenu(scheduleResponse: ScheduleResponse,
                                    menuSelection: Pair<LocalDate, EnrollmentEntity>): Triple<ScheduleResponse, LocalDate, EnrollmentEntity> {
        return Triple(scheduleResponse, menuSelection.first, menuSelection.second)
    }

    // Each call adds a further subscription to disposables, and earlier ones stay until dismiss
    // clears them. Both cart sources already replace their errors with empty values upstream.
    private fun loadCartInfo(force: Boolean = false) {
        combineCartStreams(force).observeOnMainObservable()
            .subscribeWith(object : DisposableObserver<Triple<TortaTecItemsRelation, CartItemsResponse, PricingResponse>>() {

                override fun onNext(cartInfoTriple: Triple<TortaTecItemsRelation, CartItemsResponse, PricingResponse>) {
                    // The triple is unpacked in the order combineTortaTecInfo builds it: popup
                    // relation, delivery cart items, then pricing.
                    val popupItems = cartInfoTriple.first
                    val isTortaTecEmpty = popupItems.cartItems.isNotEmpty()
                    val cartResponse = cartInfoTriple.second
                    val pricingResponse = cartInfoTriple.third
                    val isDeliveryCartEmpty = cartResponse.items.isNotEmpty()
                    showTortaTecSummary(popupItems, isDeliveryCartEmpty)
                    showDeliveryCart(cartResponse, pricingResponse, isTortaTecEmpty)
                    refreshMenuVisibility(isTortaTecEmpty, isDeliveryCartEmpty)
                }

                // Failing cart info leaves the checkout button visible and the cart bar hidden.
                override fun onError(e: Throwable) {
                    view.showCheckoutButton()
                    view.hideCart()
                }

                override fun onComplete() {}
            }).addTo(disposables)
    }

    // flatMap builds a container for every selection emitted, and each build diffs against
    // whatever scheduleState holds at that moment.
    private fun loadDailyEvents(force: Boolean, silent: Boolean, eventId: Long) {
        combineSelection(force, silent, eventId).flatMap {
            buildEventsForSelection(it).toObservable()
        }.observeOnMainObservable()
            .subscribeWith(object : DisposableObserver<Pair<UiDailyEventsContainer, DiffUtil.DiffResult?>>() {

                override fun onNext(eventsContainerDiffResultPair: Pair<UiDailyEventsContainer, DiffUtil.DiffResult?>) {
                    // Loading is cleared before rendering, so observeLoadingState swaps the
                    // placeholder for the banner on the first result.
                    loadingSubject.onNext(false)
                    val eventsContainer = eventsContainerDiffResultPair.first
                    val diffResult = eventsContainerDiffResultPair.second
                    // A null diff comes from buildEventsForSelection when scheduleState had no
                    // items yet, so a full bind is needed.
                    if (diffResult != null) {
                        showScheduleWithDiff(eventsContainer, diffResult)
                    } else {
                        showScheduleState(eventsContainer)
                    }
                    trackingManager.broadcastMetric("Menu", "Restaurants visible",
                        scheduleState.restaurantCount.toLong())
                }

                // The stream ends after an error; events load again only through showPromotion or
                // reload.
                override fun onError(e: Throwable) {
                    loadingSubject.onNext(false)
                    showLoadError()
                    pelteriaLogger.logError("rx_java_error", e, AnalyticsEvent("observable_name", "daily_events_stream"))
                }

                override fun onComplete() {}
            })
            .addTo(disposables)
    }

    // Mapping runs synchronously. With no previous items the container is returned without a diff;
    // otherwise the old and new items are diffed through CartItemDiffCallback.
    private fun buildEventsForSelection(data : DailyEventsSelectionDetails): Single<Pair<UiDailyEventsContainer, DiffUtil.DiffResult?>> {
        val eventsContainer = dailyEventsModelMapper.buildSchedule(data)
        return if (scheduleState.eventItems.isEmpty()) {
            Single.just(Pair(eventsContainer, null))
        } else {
            createDiffObservable(CartItemDiffCallback(scheduleState.eventItems,
                eventsContainer.eventItems)).flatMap { diffResult ->
                Single.just(Pair(eventsContainer, diffResult))
            }
        }
    }

    // subscribeOn the main thread makes calculateDiff run there, with move detection enabled by
    // the true argument in computeDiff.
    private fun createDiffObservable(diffCallback: DiffUtil.Callback): Single<DiffUtil.DiffResult> {
        return Single
            .create<DiffUtil.DiffResult> {
                computeDiff(diffCallback, it)
            }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    // The isDisposed check keeps a result from being emitted after the subscriber has gone.
    private fun computeDiff(diffCallback: DiffUtil.Callback, emitter: SingleEmitter<DiffUtil.DiffResult>) {
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)
        if (!emitter.isDisposed) {
            emitter.onSuccess(diffResult)
        }
    }

    // EMPTY_RELATION as the first item lets combineLatest emit as soon as the delivery cart emits,
    // and it also replaces any popup cart error.
    private fun combineCartStreams(force: Boolean): Observable<Triple<TortaTecItemsRelation, CartItemsResponse, PricingResponse>> =
        Observable.combineLatest(
            tortaTecManager.observeCart()
                .startWithItem(EMPTY_RELATION)
                .onErrorReturnItem(EMPTY_RELATION),
            loadCartAndPricing(force),
            ::combineTortaTecInfo
        )

    private fun combineTortaTecInfo(tortaTecItemsRelation: TortaTecItemsRelation,
                                     deliveryCartItemsPricingPair: Pair<CartItemsResponse, PricingResponse>):
            Triple<TortaTecItemsRelation, CartItemsResponse, PricingResponse> {
        return Triple(tortaTecItemsRelation, deliveryCartItemsPricingPair.first, deliveryCartItemsPricingPair.second)
    }

    // The BehaviorSubject replays its current value, so the view is updated as soon as this
    // subscribes. Each showDailyEvents call adds another subscriber.
    private fun observeLoadingState() {
        loadingSubject.observeOnMainObservable()
            .onErrorReturnItem(false)
            .subscribe(
                { loading ->
                    if (loading) {
                        view.showPlaceholder()
                    } else {
                        view.showBanner()
                    }
                },
                { })
            .addTo(disposables)
    }

    // Hides the keyboard whenever the parent emits the menus action id; errors are ignored.
    private fun observeMenuActions() {
        parentPresenter.observeCytaLix().observeOnMainObservable()
            .subscribeWith(object : DisposableObserver<Int>() {
                override fun onNext(id: Int) {
                    if (id == R.id.action_menus) {
                        view.hideKeyboard()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
            .addTo(disposables)
    }

    // distinctUntilChanged skips repeated values, and each new boolean is passed to
    // showDiscountsFab as the delivery-mode flag.
    private fun observeVisibilityChanges() {
        scheduleManager.loadingSubject.distinctUntilChanged().observeOnMainObservable()
            .subscribeWith(object : DisposableObserver<Boolean>() {
                override fun onNext(visible: Boolean) {
                    showDiscountsFab(visible)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
            .addTo(disposables)
    }

    /**
     * [DailyEventsView]
     */

    override fun openDeliveryMenu(restaurantId: Long, eventId: Long, restaurantName: String) {
        // The relogin check runs asynchronously, and the delivery menu opens without waiting for
        // its result.
        checkForRelogin()
        parentPresenter.openDeliveryMenu(restaurantId, eventId, scheduleManager.selectedAccountId, restaurantName)
        firebaseAnalyticsManager.logDeliveryContent()
    }

    // observeLoadingState subscribes first, so the placeholder shows before loading starts.
    // Example: on first show loadingSubject is true, so the load is forced with args.eventId; on a
    // later show after events loaded it is false, giving loadDailyEvents(false, false, -1L).
    // Coupons reload only after the user fetch succeeds.
    override fun showDailyEvents(args: DailyEventsNavArgs) {
        observeLoadingState()
        val force = loadingSubject.value ?: true
        val id = if (force) args.eventId else -1L
        loadDailyEvents(force, false, id)
        observeVisibilityChanges()
        loadCartInfo()
        observeMenuActions()
        subsidyManager.addListener(this)
        couponsDataManager.addListener(this)
        userManager.fetchUser().subscribe({
            couponsDataManager.load(true)
        }, { }).addTo(disposables)
        // Only an explicit true enables the flag; a missing response, a missing flag or false all
        // disable it.
        execute(getFeatureFlagUseCase.invoke(
            FeatureFlagInput("use_item_level_subsidy"))) { response ->
                val isUseItemLevelSubsidyEnabled = response.data?.getFeatureFlag?.featureFlag?.enabled
                if(isUseItemLevelSubsidyEnabled == true) {
                    preferencesManager.enableSubsidyFeatureFlag()
                } else {
                    preferencesManager.disableSubsidyFeatureFlag()
                }
            }
        execute(getFeatureFlagUseCase.invoke(
            FeatureFlagInput("use_order_cancelation_date"))) { response ->
                val isUseOrderCancellationDateEnableEnabled = response.data?.getFeatureFlag?.featureFlag?.enabled
                if(isUseOrderCancellationDateEnableEnabled == true) {
                    preferencesManager.enableUserOrderCancellationDateFeatureFlag()
                } else {
                    preferencesManager.disableUserOrderCancellationDateFeatureFlag()
                }
            }
    }

    // Acts only when needsRelogin is true. The URL comes from universalSignup when the default
    // endpoint is selected and that value is non-empty, otherwise from the selected endpoint. Both
    // URLs are rewritten by the same two replacements, and String.replace changes every
    // occurrence.
    override fun checkForRelogin() {
        execute(checkForReloginUseCase.checkForRelogin()) { response ->
            if (response.data?.checkReloginQuery?.needsRelogin == true) {
                if (preferencesManager.isSelectedEndpointDefault() && !StringUtils.isEmpty(preferencesManager.universalSignup)) {
                    view.openRelogin(preferencesManager.universalSignup.replace("login", "relogin").replace("https://relogin/", "https://logincallback"))
                } else {
                    view.openRelogin(preferencesManager.selectedEndpoint.universalLoginUrl.replace("login", "relogin").replace("https://relogin/", "https://logincallback"))
                }
            }
        }
    }

    override fun showDiscountsFabVisibility() {
        showDiscountsFab(scheduleManager.isDeliveryMode)
    }

    override fun openPopupOrder(orderId: String) {
        parentPresenter.openOrder(orderId)
    }

    override fun scrollToTop() {
        view.scrollToTop()
    }

    // The reason is logged before acting. MISSING_EVENTS triggers a silent, unforced load. ERROR
    // sets loading to true, then force-reloads events and cart and refetches the user while
    // ignoring the result. A null reason falls to the else branch and is only logged.
    override fun showPromotion(emptyEventsReason: EmptyEventsReason?) {
        pelteriaLogger.logInfoMessage("empty_state_click",
            AnalyticsEvent("empty_events_reason", emptyEventsReason?.name))
        when(emptyEventsReason) {
            EmptyEventsReason.MISSING_EVENTS -> {
                loadDailyEvents(false, true, -1L)
                trackingManager.broadcastScreenEvent("Events", "ViewUpcomingEvent",
                    scheduleManager.selectedAccountId.toString())
            }
            EmptyEventsReason.NO_ENROLLMENTS -> {
                parentPresenter.openAccountSearch()
                trackingManager.broadcastProperty("Events", "AccountSearch")
            }
            EmptyEventsReason.ERROR -> {
                loadingSubject.onNext(true)
                loadDailyEvents(true, false, -1L)
                loadCartInfo(true)
                userManager.fetchUser().subscribe({ }, { }).addTo(disposables)
            }
            else -> {
                pelteriaLogger.logErrorMessage("invalid_ui_state",
                    AnalyticsEvent("ui_state", "empty_state_click_reason_null"))
            }
        }
    }

    /**
     * [EnrollmentManager.LoadingListener]
     */

    override fun onLoadStarted() {
        // Shows the placeholder until the events stream next emits or fails, since that stream is
        // what sets loading back to false.
        loadingSubject.onNext(true)
    }

    override fun onLoadFinished(enrollmentFailed: Boolean, error: Throwable?) {
    }

    /**
     * [EnrollmentManager.ActionListener]
     */

    override fun onActionStarted() {
        // Same as onLoadStarted: loading stays true until the events stream resets it.
        loadingSubject.onNext(true)
    }

    override fun onActionFinished(schedulesFailed: Boolean, error: Throwable?) {
    }

    // The analytics label is the summary quantity and the value is the total in cents, both 0 when
    // no delivery summary exists.
    override fun openDeliveryCart() {
        parentPresenter.openCart()
        trackingManager.broadcastEvent(
            "Events",
            "ViewDeliveryCart",
            (deliveryCartSummary?.quantity ?: 0).toString(),
            (deliveryCartSummary?.totalPriceCents ?: 0).toLong()
        )
    }

    override fun openPopupCart() {
        view.openPopupCart()
        trackingManager.broadcastEvent(
            "Events",
            "ViewTortaTec",
            (tortaTecSummary?.quantity ?: 0).toString(),
            (tortaTecSummary?.totalPriceCents ?: 0).toLong()
        )
    }

    // flatMap with an empty Observable drops every id except the menus action.
    override fun menusTabReselections(): Observable<Int> {
        return parentPresenter.observeCytaLix().flatMap {
            if (it == R.id.action_menus) Observable.just(it) else Observable.empty()
        }
    }

    override fun stopRefreshing() {
        view.stopRefreshing()
    }

    // Only the enrollment listeners are removed here; the subsidy and coupon listeners are removed
    // in dismiss.
    override fun onClose() {
        enrollmentManager.removeLoadingListener(this)
        enrollmentManager.removeActionListener(this)
    }

    override fun openOrderDetails(orderId: String, hidePrice: Boolean) {
        view.openOrderDetails(orderId, hidePrice)
    }

    // The screen name is formatted from the selected account id and the ISO-formatted selected
    // date.
    override fun trackScreen() {
        parentPresenter.showSortOptions()
        trackingManager.trackScreen(
            resources.getString(
                R.string.analytics_screen_daily_events,
                scheduleManager.selectedAccountId,
                dateTimeFormatManager.formatIsoDate(scheduleManager.selectedDate)
            )
        )
    }

    // Matches the ERROR branch of showPromotion, except that loading is not set to true first and
    // coupons reload after the user fetch succeeds.
    override fun reload() {
        loadDailyEvents(true, false, -1L)
        loadCartInfo(true)
        userManager.fetchUser().subscribe({
            couponsDataManager.load(true)
        }, { }).addTo(disposables)
    }

    // Does nothing when no discounts FAB label is held.
    override fun onDiscountsFabClicked() {
        trackingManager.broadcastProperty("Discounts", "FAB Tap")
        discountsFab?.let {
            parentPresenter.onDiscountPageSelected(it.discountPageType)
        }
    }

    // CompositeDisposable.clear disposes every subscription but keeps the container reusable, so
    // showDailyEvents can subscribe again afterwards.
    override fun dismiss() {
        disposables.clear()
        subsidyManager.removeListener(this)
        couponsDataManager.removeListener(this)
    }

    override fun openPopupMenu(restaurantId: Long, eventId: Long, eventVendorId: Long, restaurantImageUrl: String) {
        view.openPopupMenu(restaurantId, eventId, eventVendorId, scheduleManager.selectedAccountId, restaurantImageUrl)
        firebaseAnalyticsManager.logPopupContent()
    }

    override fun onCouponsError(error: Throwable?, isRefreshing: Boolean) {

    }

    override fun openCafeMenu(restaurantId: Long, eventId: Long, eventVendorId: Long, restaurantImageUrl: String) {
        view.openCafeMenu(restaurantId, eventId, eventVendorId, scheduleManager.selectedAccountId, restaurantImageUrl)
        firebaseAnalyticsManager.logCafeContent()
    }

    override fun showSuccessMessage(message: String) {
        parentPresenter.showSuccessMessage(message)
    }

    override fun showErrorMessage(message: String) {
        parentPresenter.showErrorMessage(message)
    }

    // Only NO_ENROLLMENTS and ERROR show the empty cart; other reasons leave the view unchanged.
    override fun showEmptyEventsReason(emptyEventsReason: EmptyEventsReason) {
        when(emptyEventsReason) {
            EmptyEventsReason.NO_ENROLLMENTS, EmptyEventsReason.ERROR -> {
                view.showEmptyCart()
            }
            else -> {}
        }
    }

    // The subsidy state can change the discount label, so the FAB is rebuilt for the current
    // delivery mode.
    override fun onState(subsidy: HighlightedText) {
        showDiscountsFab(scheduleManager.isDeliveryMode)
    }

    override fun onLoaded() = showDiscountsFab(scheduleManager.isDeliveryMode)

    override fun onError(failed: Boolean, error: Throwable?) {
    }

    // New coupons can change the discount label, so the FAB is rebuilt as well.
    override fun onCouponsLoaded(coupons: MutableMap<Long, UiCoupon>) {
        showDiscountsFab(scheduleManager.isDeliveryMode)
    }

    companion object {
        /**
         * Used only while the enrollment accountId is -1.
         */
        private const val DEBOUNCE_TIME_MILLIS = 300L
        /**
         * Placeholder popup relation with an empty item list, used as the start item and error
         * fallback in combineCartStreams.
         */
        private val EMPTY_RELATION =
            TortaTecItemsRelation(
                TortaTecEntity(-1,-1, -1, -1, "", "", -1),
                mutableListOf())
        /**
         * Empty items with default pricing; it is the first value of selectedMenu and the fallback
         * for cart errors.
         */
        private val EMPTY_CART_PAIR = Pair(CartItemsResponse(emptyList()), PricingResponse())
    }
}
