/*
 * Drives the mobile-order checkout screen: it turns the local cart, the chosen coupon code, the
 * stored coupons and the user's saved card into priced checkout details, and it places the order.
 * refreshPrices is the core pipeline. cartItemsStream and the debounced coupon code feed
 * cartWithCouponStream, which asks tortaTecManager to price each combination; the result is joined
 * with couponsAndCardStream, mapped to rows, diffed on the computation scheduler and shown on the
 * main thread. The mutable state is shared across callbacks: tortaTecCheckoutDetails, cartItems
 * (the old list for the next diff), couponCodeSubject, couponChanged and orderInProgress. attach
 * must run first, because it sets args and starts the loading debouncer before the first price
 * request.
 */
package app.di.tortatec

import android.content.Intent
import android.content.res.Resources
import androidx.recyclerview.widget.DiffUtil
import androidx.room.EmptyResultSetException
import experiments.DefaultConfigSource as ForcedVariant
import app.popup.Coupon as CouponEntity
import app.popup.TortaTecItemsRelation
import app.extensions.subscribeOnComputationSingle
import app.extensions.subscribeOnIoCompletable
import app.extensions.observeOnMainCompletable
import app.extensions.subscribeOnIoObservable
import app.extensions.observeOnMainObservable
import app.extensions.subscribeOnIoSingle
import app.extensions.observeOnMainSingle
import app.extensions.anyMatch
import app.extensions.ifBothNotNull
import app.extensions.parseIsoDateTime
import app.logging.RemoteLogger as AppLogger
import app.common.pair.AnalyticsEvent as LogParam
import app.order.session.SessionManager as AccountManager
import app.analytics2.EcommerceAnalytics as FirebaseAnalyticsManager
import app.payment.dropin.DropInGateway as BraintreeManager
import app.payment.dropin.PaymentMethod2 as PaymentMethod
import app.coupons2.CouponManager as CouponsDataManager
import app.payment2.CreditCardsViewModel as CreditCardManager
import app.datetime2.DateFormatter as DateTimeFormatManager
import app.mobileorder.request.MobileOrderDataSource as MobileOrderManager
import app.api2.CartApi as TortaTecManager
import app.coupons.CouponsView as TortaTecParentPresenter
import app.sharedpreferences.SharedPreferencesManager
import app.money.CurrencyFormatter as PriceManager
import app.config.remote.RemoteConfig as RemoteConfigManager
import tracking2.AnalyticsTracker as TrackingManager
import app.user.UserRepository as UserManager
import app.cart.diff.CartItemDiffCallback
import tortatec.mapping.CheckoutItemsMapper as TortaTecModelMapper
import tortatec.model.FirstAndLastNameOption
import tortatec.model.TortaTecCheckoutDetails
import tortatec.model.TortaTecRow
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.MobileOrderingCartResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.MobileOrderingOrderRequestChildItem
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.MobileOrderPickupInfoResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.MobileOrderRequestPayloadResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.MobileOrderRequestResponse
import com.qualafen.pelteria.data.api.model.rest.response.cart.CreditCardResponse
import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse
import com.qualafen.pelteria.manager.popup_cart.exception.CartExpiredException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.joda.time.DateTime
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Presenter behind PopupMenuView for the checkout cart. Each Rx subscription except the price
 * refresh goes into the injected CompositeDisposable, so detach can cancel them together.
 */
@Suppress("ImplicitNullableNothingType", "TooManyFunctions")
class TortaTecCheckoutPresenter(
    private val view: PopupMenuView,
    private val parentPresenter: TortaTecParentPresenter,
    private val tortaTecManager: TortaTecManager,
    private val tortaTecModelMapper: TortaTecModelMapper,
    private val mobileOrderManager: MobileOrderManager,
    private val priceManager: PriceManager,
    private val creditCardManager: CreditCardManager,
    private val braintreeManager: BraintreeManager,
    private val dateTimeFormatManager: DateTimeFormatManager,
    private val couponsDataManager: CouponsDataManager,
    private val resources: Resources,
    private val trackingManager: TrackingManager,
    private val pelteriaLogger: AppLogger,
    private val disposables: CompositeDisposable,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val accountManager: AccountManager,
    private val userManager: UserManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager
) : TortaTecPresenter {

    /**
     * Set in attach; exitCheckout reads it, so it must not be called before attach.
     */
    private lateinit var args: TortaTecFragmentArgs
    /**
     * Assigned inside the refreshPrices pipeline each time a priced cart arrives. Methods that
     * read it before the first price calculation would throw UninitializedPropertyAccessException.
     */
    private lateinit var tortaTecCheckoutDetails: TortaTecCheckoutDetails
    /**
     * True once the user taps a coupon. createCheckoutDetailsStream clears it whenever the priced
     * cart has no discount, and couponsStream only keeps the user's code while it is set.
     */
    private var couponChanged: Boolean = false
    /**
     * The current price-refresh subscription, held apart from disposables so refreshPrices can
     * replace it without touching the other subscriptions.
     */
    private var refreshDisposable: Disposable? = null
    /**
     * Set when an order request starts and cleared on its outcome. While it is true, placeOrder
     * returns early and exitCheckout ignores back and close.
     */
    private var orderInProgress: Boolean = false
    /**
     * The rows shown last. They serve as the old list for each DiffUtil comparison and as the row
     * count read by removeCartItem.
     */
    private var cartItems: List<TortaTecRow> = emptyList()
    /**
     * Holds the current coupon code, with "" meaning no coupon. It replays its latest value, so
     * couponsStream and onCouponClicked can compare against it and late subscribers get it at
     * once.
     */
    private val couponCodeSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Loading signals from several flows. It does not replay, so only values emitted after
     * loadingDebouncer subscribes reach the view.
     */
    private val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Typed into the name row; onPlaceOrderClicked treats an empty value as missing when name
     * collection is forced.
     */
    private var firstName: String = ""
    private var lastName: String = ""

    /**
     * The debouncer is started before refreshPrices(true), because that refresh emits loading=true
     * and the PublishSubject would drop it otherwise. Passing true also enables screen tracking in
     * cartItemsStream. The two A/B events then report Google Pay availability and the rewards
     * flag.
     */
    override fun attach(args: TortaTecFragmentArgs) {
        this.args = args
        parentPresenter.hideFilter()

        loadingDebouncer()
        refreshPrices(true)
        val googlePaySupport = if (braintreeManager.isDropInAvailable())
            resources.getString(R.string.google_pay_supported)
        else
            resources.getString(R.string.google_pay_not_supported)
        trackingManager.broadcastEventWithLabel(
            "ABTest",
            "GooglePaySupport",
            googlePaySupport
        )

        val rewardsOnCheckout = if (sharedPreferencesManager.isRewardsEnabled())
            resources.getString(R.string.rewards_content)
        else
            resources.getString(R.string.control)

        trackingManager.broadcastEventWithLabel(
            "ABTest",
            "RewardsOnCheckout",
            rewardsOnCheckout
        )
    }

    override fun dismiss() {
        view.dismiss()
    }

    /**
     * Reloads coupons and cards; any change reaches the checkout through the observed coupon and
     * user streams. Results and errors of fetchCards are ignored here.
     */
    override fun refreshCards() {
        couponsDataManager.load(true)
        creditCardManager.fetchCards().subscribe({}, {}).addTo(disposables)
    }

    /**
     * The drop-in result comes back through onActivityResult with ADD_CARD_REQUEST_CODE and is
     * handled in handleCardResult.
     */
    override fun onAddCardClicked() {
        parentPresenter.openDropIn(ADD_CARD_REQUEST_CODE)
        trackingManager.broadcastEvent("Checkout", "Add Card", null, null)
    }

    /**
     * refreshDisposable is kept outside the composite, so it has to be disposed on its own. The
     * composite is cleared, not disposed: the cart's view comes back (after Edit) and attaches again.
     */
    override fun detach() {
        // Clearing keeps the composite usable, so a later attach can add new subscriptions to it.
        disposables.clear()
        refreshDisposable?.dispose()
    }

    override fun onBackPressed() {
        exitCheckout()
    }

    override fun onCloseClicked() {
        exitCheckout()
    }

    /**
     * On success the cart observation emits the new cart, which triggers a fresh price
     * calculation; this callback only handles the empty case and tracking.
     */
    override fun removeCartItem(cartItemId: String, menuItemId: Long) {
        tortaTecManager.removeCartItem(cartItemId)
            .subscribeOnIoCompletable().observeOnMainCompletable()
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    // Removing the last line deletes the cart, and the observed cart emits nothing then.
                    if (cartItems.count { it.type == TortaTecRow.RowType.CART_ITEM } == 1) view.showEmptyView()
                    trackingManager.broadcastEventWithLabel(
                        "Checkout",
                        "Remove Item",
                        menuItemId.toString()
                    )
                }

                override fun onError(e: Throwable) {
                    showOopsError()
                    pelteriaLogger.logError("remove_popup_cart_item_error", e)
                }
            })
            .addTo(disposables)
    }

    /**
     * Only opens the editor and tracks; any change to the cart comes back through the observed
     * cart stream.
     */
    override fun editCartItem(cartItemId: String, menuItemId: Long) {
        view.showEditItem(cartItemId, menuItemId)
        trackingManager.broadcastEventWithLabel(
            "Checkout",
            "Edit Item",
            menuItemId.toString()
        )
    }

    /**
     * Sends the first ten pickup slots as a comma-separated label, with the due amount in cents as
     * the event value, then the default pickup time. It needs tortaTecCheckoutDetails to be set
     * already.
     */
    override fun onPickupTimesShown() {
        val formattedPickupSlots = tortaTecCheckoutDetails.cartResponse.pickupTimeSlots.map {
            dateTimeFormatManager.formatTime(DateTime(it.time))
        }
        trackingManager.broadcastEvent(
            "Checkout",
            "ShowAvailablePickupTimes",
            formattedPickupSlots.take(10).joinToString(","),
            tortaTecCheckoutDetails.cartResponse.dueAmountCents.toLong()
        )
        trackingManager.broadcastEvent(
            "Checkout",
            "SetPickupTimeDefault",
            dateTimeFormatManager.formatTime(DateTime(tortaTecCheckoutDetails.pickupTime)),
            tortaTecCheckoutDetails.cartResponse.dueAmountCents.toLong()
        )
    }

    /**
     * Other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            ADD_CARD_REQUEST_CODE -> handleCardResult(resultCode, data)
        }
    }


    /**
     * A Google Pay nonce replaces the selected card with a nonce-only card. Orders started here
     * pass combineOrderDetails=true, while the card path in onPlaceOrderClicked passes false. With
     * forced name collection, the name is saved before the order.
     */
    override fun onPaymentNonceReceived(paymentNonce: String) {
        tortaTecCheckoutDetails.selectedCreditCard = CreditCardResponse(paymentNonce)
        if (accountManager.isNameCollectionForced()) {
            refreshUserInfo(true)
        } else {
            placeOrder(true)
        }
    }

    /**
     * Unlike attach, this passes false, so the refresh does not track the screen again.
     */
    override fun refreshCart() {
        couponsDataManager.load(true)
        creditCardManager.fetchCards().subscribe({}, {}).addTo(disposables)
        refreshPrices(false)
    }

    /**
     * Only updates the details object; the next order request is built from it.
     */
    override fun onPickupTimeSelected(time: String) {
        tortaTecCheckoutDetails.pickupTime = time
        trackingManager.broadcastEvent(
            "Checkout",
            "ChoosePickupTime",
            dateTimeFormatManager.formatTime(DateTime(time)),
            tortaTecCheckoutDetails.cartResponse.dueAmountCents.toLong()
        )
    }

    /**
     * Three outcomes. With forced name collection and a missing name, a name-entry row is shown
     * and the order is not started. With Google Pay as the default method and an amount due, the
     * Google Pay sheet opens and the order continues in onPaymentNonceReceived. Otherwise the
     * order is placed, saving the name first when collection is forced.
     */
    override fun onPlaceOrderClicked() {
        val gpayVariant = ForcedVariant().getForcedKey()
        if (accountManager.isNameCollectionForced() && (firstName.isEmpty() || lastName.isEmpty())) {
            trackingManager.broadcastEventWithLabel(
                "ABTest",
                "forced_name_collection",
                sharedPreferencesManager.getStoredString(gpayVariant)
            )
            // Any existing name row is removed before a fresh empty one is appended, so the list
            // never holds two. The new row is built with its flag set to true.
            val newCartItems: MutableList<TortaTecRow> = cartItems.filterNot {
                it.type == TortaTecRow.RowType.FIRST_AND_LAST_NAME_OPTION
            }.toMutableList()

            newCartItems.add(
                FirstAndLastNameOption("", "", true)
            )
            // This diff runs on the calling thread, unlike the diff in refreshPrices.
            val newCartItemsDiff =
                DiffUtil.calculateDiff(
                    CartItemDiffCallback(
                        cartItems,
                        newCartItems
                    )
                )
            view.showCartItems(newCartItems, newCartItemsDiff)
            return
        }
        // Details are only set after the first price calculation, so the analytics call is skipped
        // before then. The later reads of tortaTecCheckoutDetails in this method are not guarded.
        if (::tortaTecCheckoutDetails.isInitialized) {
            firebaseAnalyticsManager.logAddPaymentInfo(tortaTecCheckoutDetails)
        }
        trackingManager.broadcastEventWithLabel(
            "ABTest",
            "forced_name_collection",
            sharedPreferencesManager.getStoredString(gpayVariant)
        )
        val gatewayType = sharedPreferencesManager.getDefaultPaymentMethod()
        // A cart with nothing due skips Google Pay even when it is the default and uses the
        // regular path.
        if (gatewayType == PaymentMethod.GOOGLE_PAY && tortaTecCheckoutDetails.cartResponse.hasDueAmount()) {
            view.requestGooglePayment(
                braintreeManager,
                priceManager.centsToDollars(tortaTecCheckoutDetails.cartResponse.dueAmountCents)
                    .toString(),
                priceManager.getCurrencyCode()
            )
        } else {
            if (accountManager.isNameCollectionForced()) {
                refreshUserInfo(false)
            } else {
                placeOrder(false)
            }
        }
    }

    override fun onViewMenusClicked() {
        view.showMenus()
        trackingManager.broadcastEvent("Checkout", "View Menus", null, null)
    }

    /**
     * Repeated equal codes are suppressed, so re-sending the same code does not reprice the cart.
     */
    override fun observeCouponCode(): Observable<String> {
        return couponCodeSubject.distinctUntilChanged()
    }

    override fun onLastNameChanged(lastName: String) {
        this.lastName = lastName
    }

    /**
     * Like removeCartItem, the new price arrives through the observed cart; only tracking and
     * errors are handled here.
     */
    override fun removeSelectionGroup(cartItemId: String) {
        tortaTecManager.removeSelectionGroup(cartItemId)
            .subscribeOnIoCompletable().observeOnMainCompletable()
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    trackingManager.broadcastEventWithLabel(
                        "Checkout",
                        "Remove selection group",
                        cartItemId
                    )
                }

                override fun onError(e: Throwable) {
                    showOopsError()
                    pelteriaLogger.logError("remove_popup_cart_selection_group_error", e)
                }
            })
            .addTo(disposables)
    }

    override fun onFirstNameChanged(firstName: String) {
        this.firstName = firstName
    }

    /**
     * Tapping the selected coupon again clears the code (""); tapping another one selects it. For
     * example, with "A" selected, tapping "A" sends "" and tapping "B" sends "B". The new code
     * reprices the cart through cartWithCouponStream.
     */
    override fun onCouponClicked(couponCode: String, amountCents: Int) {
        couponChanged = true
        if (couponCode == couponCodeSubject.value) {
            couponCodeSubject.onNext("")
            trackingManager.broadcastEvent(
                "Checkout",
                "Deselect Coupon",
                couponCode,
                amountCents.toLong()
            )
        } else {
            couponCodeSubject.onNext(couponCode)
            trackingManager.broadcastEvent(
                "Checkout",
                "Select Coupon",
                couponCode,
                amountCents.toLong()
            )
        }
    }

    override fun onChangeCardClicked() {
        view.showCardEditor()
        trackingManager.broadcastEvent("Checkout", "Change Card", null, null)
    }

    /**
     * Blocked while an order is being placed. When checkout was opened from a menu item it
     * navigates back; otherwise it closes the cart.
     */
    private fun exitCheckout() {
        if (orderInProgress) return
        when (args.isFromMenuItem) {
            true -> view.navigateBack()
            false -> {
                view.closeCart()
            }
        }
        trackingManager.broadcastEvent("Checkout", "Exit Cart", null, null)
    }

    /**
     * The checks run in this order: an order already in progress, a missing payment method, then a
     * pickup time in the past. Only after all pass do the loading state and orderInProgress get
     * set.
     */
    private fun placeOrder(combineOrderDetails: Boolean) {
        if (orderInProgress) return

        if (tortaTecCheckoutDetails.needsNewCreditCard()) {
            view.showError(
                resources.getString(R.string.oops),
                resources.getString(R.string.payment_method_required)
            )
            return
        }

        if (tortaTecCheckoutDetails.isPickupTimePassed) {
            view.showPickupTimeError(
                resources.getString(R.string.oops),
                resources.getString(R.string.you_cannot_make_orders_in_the_past)
            )
            return
        }
        loadingSubject.onNext(true)
        orderInProgress = true

        // The request stream may emit several payloads. Each one is handled by its state until the
        // stream completes or fails.
        mobileOrderManager.createMobileOrder(
            tortaTecCheckoutDetails.buildCreateRequest(combineOrderDetails)
        )
            .subscribeOnIoObservable().observeOnMainObservable()
            .subscribeWith(object : DisposableObserver<MobileOrderRequestPayloadResponse>() {
                override fun onComplete() {}

                override fun onNext(response: MobileOrderRequestPayloadResponse) {
                    // A payload with an order request is routed by its state; one without it
                    // carries the error.
                    if (response.orderRequest != null) {
                        when (response.orderRequest!!.requestState) {
                            // Success path: the flag is cleared and handleOrderPickupInfo shows
                            // the message and empties the cart.
                            MobileOrderRequestResponse.RequestState.ACCEPTED -> {
                                orderInProgress = false
                                handleOrderPickupInfo(response.orderRequest!!.order?.pickupInfo)
                                firebaseAnalyticsManager.logPurchase(
                                    tortaTecCheckoutDetails,
                                    response.orderRequest!!.id
                                )
                            }
                            MobileOrderRequestResponse.RequestState.PAYMENT_REJECTED -> {
                                orderInProgress = false
                                handleCardFailure()
                            }
                            // The order is still pending, so the spinner stays on and
                            // orderInProgress stays set.
                            MobileOrderRequestResponse.RequestState.PENDING -> {
                                loadingSubject.onNext(true)
                            }
                            // An unknown state is only logged; it leaves orderInProgress and the
                            // loading state as they are.
                            MobileOrderRequestResponse.RequestState.UNKNOWN -> pelteriaLogger.logWarnMessage(
                                "unknown_order_request_state",
                                LogParam("state", response.orderRequest!!.state),
                                LogParam("order_request_id", response.orderRequest!!.id)
                            )

                            else -> Unit // noop
                        }
                    } else {
                        loadingSubject.onNext(false)
                        orderInProgress = false
                        // Only the code string of the first error detail is compared. The matching
                        // code goes to handleUnavailableItems, and every other error, or no error
                        // at all, goes to handlePlaceOrderFailure.
                        if (response.error?.details?.firstOrNull()?.codeAsString == "40043") {
                            handleUnavailableItems(response.error)
                        } else {
                            handlePlaceOrderFailure(response.error)
                        }
                    }
                }

                // A failed request stream is tracked as a failed order, then the loading state and
                // flag are reset so the user can try again.
                override fun onError(e: Throwable) {
                    trackingManager.broadcastEvent(
                        "Checkout",
                        "Place Order",
                        "Failure",
                        tortaTecCheckoutDetails.cartResponse.dueAmountCents.toLong()
                    )
                    loadingSubject.onNext(false)
                    orderInProgress = false
                    view.showError(
                        resources.getString(R.string.oops),
                        resources.getString(R.string.something_went_wrong)
                    )
                    pelteriaLogger.logError(
                        "create_mo_order_request_error",
                        e
                    )
                }
            })
            .addTo(disposables)
    }

    /**
     * Any previous refresh is disposed first, so only one pricing pipeline is live. Each priced
     * emission replaces tortaTecCheckoutDetails, logs begin-checkout, maps the details to rows and
     * computes the diff against cartItems. The rows and the diff then reach the main thread as a
     * pair.
     */
    private fun refreshPrices(getCouponList: Boolean) {
        refreshDisposable?.dispose()
        refreshDisposable =
            createCheckoutDetailsStream(getCouponList)
                .flatMap {
                    tortaTecCheckoutDetails = it
                    firebaseAnalyticsManager.logBeginCheckout(it)
                    // The rewards flag is read from preferences again at each refresh, overriding
                    // the value set at construction.
                    tortaTecCheckoutDetails.rewardsEnabled = sharedPreferencesManager.isRewardsEnabled()
                    val newCartItems = tortaTecModelMapper.createItems(it)
                    calculateDiff(
                        CartItemDiffCallback(
                            cartItems,
                            newCartItems
                        )
                    ).flatMapObservable { diffResult ->
                        Observable.just(newCartItems to diffResult)
                    }
                }
                .subscribeOnIoObservable().observeOnMainObservable()
                .subscribeWith(object : DisposableObserver<Pair<List<TortaTecRow>, DiffUtil.DiffResult>>() {
                    override fun onComplete() {}

                    override fun onNext(tortaTecListItemsDiffResultPair: Pair<List<TortaTecRow>, DiffUtil.DiffResult>) {
                        // Stored before it is shown, so the next refresh diffs against exactly
                        // what is on screen.
                        cartItems = tortaTecListItemsDiffResultPair.first
                        val diffResult = tortaTecListItemsDiffResultPair.second
                        if (cartItems.isNotEmpty()) {
                            view.showCartItems(cartItems, diffResult)
                            val total = priceManager.formatCentsAsCurrency(tortaTecCheckoutDetails.cartResponse.dueAmountCents)
                            view.showTotal(total)
                        } else {
                            view.showEmptyView()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Room throws EmptyResultSetException when a query finds no row, which
                        // here means there is no cart. An expired cart gets its own dialog; any
                        // other error ends the refresh with the generic message.
                        if (e is EmptyResultSetException) {
                            view.showEmptyView()
                        } else if (e is CartExpiredException) {
                            view.showCartExpired(
                                resources.getString(R.string.ordering_window_closed),
                                resources.getString(R.string.online_ordering_window_description)
                            )
                        } else {
                            showOopsError()
                            pelteriaLogger.logError("popup_cart_with_items_error", e)
                        }
                    }
                })
    }

    /**
     * Runs DiffUtil with move detection on the computation scheduler. The result is dropped if the
     * subscriber was disposed while the diff ran.
     */
    private fun calculateDiff(diffCallback: CartItemDiffCallback): Single<DiffUtil.DiffResult> {
        return Single.create<DiffUtil.DiffResult> {
            val diffResult = DiffUtil.calculateDiff(diffCallback, true)
            if (!it.isDisposed) {
                it.onSuccess(diffResult)
            }
        }.subscribeOnComputationSingle()
    }

    /**
     * Emits new details whenever either the priced cart or the coupon and card pair changes,
     * pairing each with the latest value of the other.
     */
    private fun createCheckoutDetailsStream(getCouponList: Boolean): Observable<TortaTecCheckoutDetails> {
        return Observable.combineLatest(
            cartWithCouponStream(getCouponList),
            couponsAndCardStream(),
            { calculatedCartAndItemsPair, pair ->
                val cartResponseWithTax = calculatedCartAndItemsPair.first
                val cartWithItems = calculatedCartAndItemsPair.second
                val coupons = pair.first
                val selectedCard = pair.second
                val hasDiscount = cartResponseWithTax.hasDiscount()
                // A priced cart without a discount clears couponChanged, so the next coupon list
                // can preselect a code again.
                couponChanged = hasDiscount && couponChanged

                // Picks the code to keep. With a discount the user chose, it is the subject's
                // value; with a discount the user did not choose, it is the first listed coupon's
                // code; with no discount it is "". For example, with no discount after the user
                // picked "B", the code becomes "".
                val couponCode = when {
                    hasDiscount && couponChanged -> couponCodeSubject.value ?: ""
                    hasDiscount && !couponChanged -> coupons.firstOrNull()?.code ?: ""
                    else -> ""
                }
                // The subject feeds cartWithCouponStream, so a code different from the last one
                // triggers another price calculation, while an equal code is filtered by
                // distinctUntilChanged.
                couponCodeSubject.onNext(couponCode)
                if (hasDiscount && couponChanged) {
                    firebaseAnalyticsManager.logSelectPopupContent()

                }
                // The child items are built from the selected options of every selection group.
                // Each one takes its menu item id from the cart item with the same cartItemId;
                // first throws when no cart item matches, which ends the stream with an error.
                TortaTecCheckoutDetails(
                    cartResponseWithTax,
                    cartWithItems,
                    coupons,
                    selectedCard,
                    couponCode,
                    cartWithItems.selectionGroups.flatMap { it.selectionGroupOptions }.filter { it.isSelected }.map { o -> MobileOrderingOrderRequestChildItem(o.id.orEmpty(), o.selectionGroupId.orEmpty(), o.otherTaxCents, o.postTaxPriceCents, o.preTaxPriceCents, o.salesTaxCents, cartWithItems.cartItems.first { it.cartItemId == o.cartItemId }.menuItemId, o.cartItemId.orEmpty()) },
                    rewardsEnabled = sharedPreferencesManager.isRewardsEnabled()
                )
            }
        )
    }

    /**
     * The user fetch is a single request. The -1L card is emitted first, so combineLatest can
     * produce details before the fetch finishes.
     */
    private fun couponsAndCardStream(): Observable<Pair<List<CouponEntity>, CreditCardResponse>> {
        val fetchCreditCard = userManager.fetchUser()
            .map { mapRestUserToCard(it) }
            .toObservable()
            .startWithItem(CreditCardResponse(-1L))

        return Observable.combineLatest(
            couponsStream(),
            fetchCreditCard,
            pairCouponsWithCreditCard()
        )
    }

    /**
     * An explicit BiFunction picks the matching combineLatest overload for Kotlin.
     */
    private fun pairCouponsWithCreditCard(): BiFunction<List<CouponEntity>, CreditCardResponse, Pair<List<CouponEntity>, CreditCardResponse>> {
        return BiFunction<List<CouponEntity>, CreditCardResponse, Pair<List<CouponEntity>, CreditCardResponse>> { t1, t2 ->
            t1 to t2
        }
    }

    /**
     * Exchanges the drop-in nonce for a card token and shows loading meanwhile. The token itself
     * is not used here, and the card reaches the checkout only through a later card reload.
     */
    private fun addCard(nonce: String) {
        loadingSubject.onNext(true)
        creditCardManager.requestCardToken(nonce)
            .subscribeOnIoSingle().observeOnMainSingle()
            .subscribeWith(object : DisposableSingleObserver<String>() {
                override fun onSuccess(t: String) {
                    loadingSubject.onNext(false)
                }

                override fun onError(e: Throwable) {
                    showOopsError()
                    loadingSubject.onNext(false)
                    pelteriaLogger.logError(
                        "add_card_failure", e,
                        LogParam("scene_name", "popup_cart")
                    )
                }
            })
            .addTo(disposables)
    }

    /**
     * loading=true passes at once through a 0 ms timer, while false waits 300 ms and is dropped if
     * true arrives first. For example, false followed by true 100 ms later keeps the spinner up
     * without a flicker.
     */
    private fun loadingDebouncer() {
        loadingSubject.distinctUntilChanged()
            .debounce { isLoading ->
                Observable.timer(if (isLoading) 0L else 300L, TimeUnit.MILLISECONDS)
            }
            .subscribeOnIoObservable().observeOnMainObservable()
            .subscribeWith(object : DisposableObserver<Boolean>() {
                override fun onComplete() {}

                override fun onNext(isLoading: Boolean) {
                    if (isLoading) {
                        view.showProgress()
                    } else {
                        view.hideProgress()
                    }
                }

                override fun onError(e: Throwable) {
                    view.hideProgress()
                }
            })
            .addTo(disposables)
    }

    /**
     * Every cart or coupon change, with the code debounced by 200 ms, starts one pricing request.
     * loading=true is emitted before the request and false after it, on success or on error.
     * Responses are merged with flatMap, so several can be in flight at once.
     */
    private fun cartWithCouponStream(getCouponList: Boolean): Observable<Pair<MobileOrderingCartResponse, TortaTecItemsRelation>> {
        return Observable.combineLatest(
            cartItemsStream(getCouponList),
            observeCouponCode().debounce(200, TimeUnit.MILLISECONDS),
            pairCartWithCoupon()
        ).flatMap { pair ->
            val cartItemsRelation = pair.first
            val couponCode = pair.second
            loadingSubject.onNext(true)
            tortaTecManager.calculateOrder(cartItemsRelation, couponCode)
                .map { calculateMobileOrderingCartResponse ->
                    // a response without a cart is turned into an error for the stream
                    val cartResponse = calculateMobileOrderingCartResponse.cart
                        ?: throw (calculateMobileOrderingCartResponse.error ?: Throwable())
                    // The priced cart stays paired with the local cart it was priced from.
                    cartResponse to cartItemsRelation
                }
                .doOnSuccess { loadingSubject.onNext(false) }
                .doOnError { loadingSubject.onNext(false) }
                .toObservable()
        }
    }

    private fun pairCartWithCoupon(): BiFunction<TortaTecItemsRelation, String, Pair<TortaTecItemsRelation, String>> {
        return BiFunction<TortaTecItemsRelation, String, Pair<TortaTecItemsRelation, String>> { t1, t2 ->
            t1 to t2
        }
    }

    /**
     * Screen tracking runs on each cart emission, but only when getCouponList is true, which holds
     * for the refresh started in attach.
     */
    private fun cartItemsStream(getCouponList: Boolean): Observable<TortaTecItemsRelation> {
        return tortaTecManager.observeCart()
            .doOnNext {
                if (getCouponList) {
                    trackingManager.trackScreen(
                        resources.getString(
                            R.string.analytics_screen_popup_cart,
                            it.tortaTec.cartItems,
                            it.tortaTec.totalQuantity
                        )
                    )
                }
            }
    }

    /**
     * Keeps unredeemed coupons that expire in the future. For each amount it keeps the one that
     * expires soonest, then sorts by amount, highest first. For example, 5 units expiring in 2
     * days, 5 units expiring in 5 days and 3 units leave [5 units in 2 days, 3 units].
     */
    private fun couponsStream(): Observable<List<CouponEntity>> {
        return couponsDataManager.observeCoupons()
            .startWithItem(emptyList())
            .map {
                it.asSequence().filter { coupon ->
                    coupon.redeemedAt == null && DateTime(coupon.expiresAt).isAfterNow
                }.groupBy { coupon ->
                    coupon.amount
                }.mapNotNull { group ->
                    group.value.minByOrNull { coupon -> DateTime(coupon.expiresAt) }
                }.sortedByDescending { coupon ->
                    coupon.amount
                }.toList()
            }
            .doOnNext { coupons ->
                val currentCouponCode = couponCodeSubject.value
                // The first remaining coupon is preselected, or "" is sent when there is none, in
                // four cases: no code has been set yet, the user never picked one, the picked code
                // is missing from the new list, or the list is empty. Otherwise the user's choice
                // is kept.
                if (currentCouponCode == null || !couponChanged ||
                    (currentCouponCode.isNotEmpty() && !coupons.anyMatch { it.code == currentCouponCode }) ||
                    coupons.isEmpty()
                ) {
                    val firstValid = coupons.firstOrNull()
                    ifBothNotNull(firstValid, firstValid?.code) { coupon, code ->
                        couponCodeSubject.onNext(code)
                        trackingManager.broadcastEvent("Checkout", "Preselect Coupon", code, coupon.amount.toLong())
                    } ?: couponCodeSubject.onNext("")
                }
            }
    }

    /**
     * Logs each detail as "code: message", shows a fixed message and deletes the listed item ids,
     * converted to Long, gathered from all details. When the error has no details, an empty list
     * is passed.
     */
    private fun handleUnavailableItems(errors: GraphQLOperationErrorResponse?) {
        pelteriaLogger.logError(
            "checkout_menu_items_unavailable",
            errors,
            LogParam("error_details", errors?.details?.map { "${it.codeAsString}: ${it.message}" })
        )
        parentPresenter.showErrorMessage("Items in your cart were unavailable and were removed from your cart.")
        if (errors != null) {
            val cartItemIds = errors.details?.flatMap { details ->
                details.itemIds.map { it.toLong() }
            }
            tortaTecManager.deleteCarts(cartItemIds ?: emptyList())
                .subscribeOnIoCompletable().observeOnMainCompletable()
                .subscribeWith(object : DisposableCompletableObserver() {
                    override fun onComplete() {}

                    override fun onError(e: Throwable) {
                        showOopsError()
                    }
                })
                .addTo(disposables)
        }
    }

    /**
     * Runs after the payment is rejected and orderInProgress is cleared. It stops loading, logs,
     * shows the rejection message and tracks a failed order.
     */
    private fun handleCardFailure() {
        loadingSubject.onNext(false)
        pelteriaLogger.logInfoMessage("create_mo_order_request_rejected")
        view.showError(
            resources.getString(R.string.oops),
            resources.getString(R.string.payment_method_rejected)
        )
        trackingManager.broadcastEvent(
            "Checkout",
            "Place Order",
            "Failure",
            tortaTecCheckoutDetails.cartResponse.dueAmountCents.toLong()
        )
    }

    /**
     * allErrorsKnown is true when no error or no details were returned. Known errors keep the cart
     * open and show the first detail's message, capitalized, then the error message, then the
     * generic text. Any unknown code shows a parent message and closes the cart.
     */
    private fun handlePlaceOrderFailure(errors: GraphQLOperationErrorResponse?) {
        trackingManager.broadcastEvent(
            "Checkout",
            "Place Order",
            "Failure",
            tortaTecCheckoutDetails.cartResponse.dueAmountCents.toLong()
        )
        val allErrorsKnown = errors?.details?.all {
            it.isKnownErrorCode
        } ?: true

        val details = errors?.details?.map { "${it.codeAsString}: ${it.message}" }

        pelteriaLogger.logError("checkout_operation_error", errors, LogParam("error_details", details))
        if (allErrorsKnown) {
            view.showOrderError(
                resources.getString(R.string.oops),
                errors?.details?.firstOrNull()?.message?.capitalize(Locale.ROOT) ?: errors?.message
                ?: resources.getString(R.string.something_went_wrong)
            )
        } else {
            parentPresenter.showErrorMessage(resources.getString(R.string.something_went_wrong))
            view.closeCart()
        }
    }

    /**
     * The message names the pickup id and time when pickup info is present, and falls back to a
     * generic text otherwise. Coupons are reloaded and the cart is cleared and re-fetched before
     * the screen is dismissed. Results of the cart calls are ignored.
     */
    private fun handleOrderPickupInfo(pickupInfo: MobileOrderPickupInfoResponse?) {
        loadingSubject.onNext(false)
        val message = pickupInfo?.let {
            val time = parseIsoDateTime(it.pickupTime)
            val formattedTime = dateTimeFormatManager.formatTime(time)
            resources.getString(
                R.string.order_ready_for_pickup_at,
                it.pickupId,
                formattedTime
            )
        } ?: resources.getString(R.string.order_placed)
        parentPresenter.showSuccessMessage(
            message
        )
        couponsDataManager.load(true)
        tortaTecManager.clearCart().subscribe({ }, { }).addTo(disposables)
        tortaTecManager.getCurrentCart().subscribe({ }, { }).addTo(disposables)
        view.dismiss()
        trackingManager.broadcastEvent(
            "Checkout",
            "Place Order",
            "Success",
            tortaTecCheckoutDetails.cartResponse.dueAmountCents.toLong()
        )
    }

    private fun showOopsError() {
        view.showError(
            resources.getString(R.string.oops),
            resources.getString(R.string.something_went_wrong)
        )
    }

    /**
     * A nonce returned from the drop-in result is turned into a card by addCard; a null result
     * does nothing. An exception thrown here, including from the cast, shows the generic error.
     */
    private fun handleCardResult(resultCode: Int, data: Intent?) {
        try {
            (braintreeManager as app.payment.dropin.BraintreeDropInManager).handleDropInResult(resultCode, data)?.also {
                addCard(it)
            }
        } catch (e: Exception) {
            showOopsError()
        }
    }

    companion object {
        private const val ADD_CARD_REQUEST_CODE = 819
    }

    /**
     * The default card is preferred, then the first card. With no cards at all, the placeholder
     * card built from -1L is returned.
     */
    private fun mapRestUserToCard(restUserResponse: RestUserResponse): CreditCardResponse {
        // The returned card maps a missing token to "" and turns last4 into a String.
        val cards = restUserResponse.cards
        val card = cards.firstOrNull {
            it.isDefault
        } ?: restUserResponse.cards.firstOrNull() ?: return CreditCardResponse(-1L)
        return CreditCardResponse(
            card.id.toLong(),
            card.token ?: "",
            card.last4.toString(),
            card.cardType,
            card.isDefault
        )
    }

    /**
     * Saves the typed first and last name with the stored customer address, then places the order.
     * On failure it resets the loading state and orderInProgress and shows the generic error, so
     * the order is not placed.
     */
    private fun refreshUserInfo(combineOrderDetails: Boolean) {
        userManager.updateUser(
            null,
            firstName,
            lastName,
            null,
            accountManager.getCustomerAddress()
        )
            .subscribeOnIoSingle().observeOnMainSingle()
            .subscribeWith(object : DisposableSingleObserver<RestUserResponse>() {
                override fun onSuccess(t: RestUserResponse) {
                    placeOrder(combineOrderDetails)
                }

                override fun onError(e: Throwable) {
                    loadingSubject.onNext(false)
                    orderInProgress = false
                    view.showError(
                        resources.getString(R.string.oops),
                        resources.getString(R.string.something_went_wrong)
                    )
                }
            })
            .addTo(disposables)
    }
}
