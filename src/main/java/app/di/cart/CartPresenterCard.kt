package app.di.cart

import app.order.session.SessionManager as AccountManager
import app.common.pair.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.collection.LongSparseArray
import app.api.service.CardApiService as CardApiClient
import app.api.service.CartApiClient
import app.payment.dropin.DropInGateway
import app.card.CreditCard
import app.payment2.PaymentContract
import app.cart.CartManager
import com.apollographql.apollo3.api.Optional
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.rest.request.CheckoutRequest
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse
import com.qualafen.pelteria.data.api.model.rest.response.cart.CartItemsResponse
import com.qualafen.pelteria.data.api.model.rest.response.cart.PricingResponseWrapper
import com.qualafen.pelteria.data.api.model.rest.response.orders.DeliveryOrdersResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryEventResponseWrapper
import error.ErrorMessageResolver
import app.input.PaymentGateway
import app.input.CreateCard
import app.input.CreateCardAddressInput
import app.input.GetFeatureFlag as FeatureFlagKey
import app.input.PaymentGateway as PaymentProcessor
import kotlinx.coroutines.launch
import location.UiLocation
import app.logging.RemoteLogger
import mapper.CardModelMapper
import mapper.CartModelMapper
import app.pricing.DeliveryPricingItem
import app.pricing.PickerOption
import app.pricing.PickerSection
import allalor.BasePresenter
import app.sharedpreferences.SharedPreferencesManager
import app.money.CurrencyFormatter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.SessionManager
import tracking2.AnalyticsTracker
import app.cards2.CreateCardUseCase
import app.cards2.GetCardsUseCase
import app.cards2.GetFeatureFlagUseCase
import app.password.validation.CollectionUtils
import app.password.validation.CardUtils as CreditCardUtils
import app.password.validation.DisposableUtils

/**
 * A null errorMessageResolver throws here, during construction.
 */
class CartPresenterCard(private val view: CartScreen, private val cartApiService: CartApiClient, private val cardApiService: CardApiClient,
    errorMessageResolver: ErrorMessageResolver?, private val braintreeManager: DropInGateway, private val sessionManager: SessionManager,
    private val trackingManager: AnalyticsTracker, private val resource: Resources, private val cartManager: CartManager,
    private val cartModelMapper: CartModelMapper, private val cardModelMapper: CardModelMapper, private val priceManager: CurrencyFormatter,
    private val pelteriaLogger: RemoteLogger, private val sharedPreferencesManager: SharedPreferencesManager,
    private val context: Context,
    private val cardManager: PaymentContract,
    private val getCardsUseCase: GetCardsUseCase,
    private val createCardUseCase: CreateCardUseCase,
    private val getFeatureFlagUseCase: GetFeatureFlagUseCase,
    private val accountManager: AccountManager,
): BasePresenter(view, errorMessageResolver!!, resource) , CartView, CartManager.CartListener , PaymentContract.Callback {

    /**
     * The key is each item's startTime value, which loadDeliveryEvent also uses as the event id.
     * LongSparseArray keeps its keys sorted, so keyAt(0) is the smallest key.
     */
    private val cartItemsByEvent: LongSparseArray<MutableList<PickerOption>> = LongSparseArray<MutableList<PickerOption>>()
    private val deliveryLocations: LongSparseArray<UiLocation> = LongSparseArray<UiLocation>()
    private val cartsByEvent: LongSparseArray<PickerSection> = LongSparseArray<PickerSection>()
    private val pendingCalls: MutableSet<Call<*>> = HashSet<Call<*>>()
    private var paymentMethods: ArrayList<CreditCard> = ArrayList<CreditCard> ()
    private var selectedCart: DeliveryPricingItem? = null
    private var checkoutInProgress = false

    init {
        // add cart listener
        cartManager.addListener(this)
        // update session
        sessionManager.refreshSession()
        cardManager.addCallback(this)

        // The flag is read again each time the presenter is created. A missing flag or missing
        // data counts as off, so the gateway falls back to BRAINTREE.
        launch(launchContext()) {
            execute(getFeatureFlagUseCase(FeatureFlagKey("use_cardpointe")), {
                // the feature flag decides which payment gateway is used
                val isCardpointeFlagOn = it.data?.getFeatureFlag?.featureFlag?.enabled == true
                sharedPreferencesManager.setPaymentGateway(
                    if (isCardpointeFlagOn) PaymentGateway.CARDPOINTE else PaymentGateway.BRAINTREE
                )
            })
        }
    }

    /** Submit the payment nonce to the card manager  */
    private fun submitPaymentNonce(paymentNonce: String) {
        // Progress is hidden by onError. A successful add only reloads the cards through
        // onSuccess.
        view.showProgress()
        // add this payment method
        cardManager.addPayment(paymentNonce)
    }

    private fun hasLocationForEveryEvent(): Boolean {
        // This is false until at least one delivery event has loaded. Each loaded event also
        // stores its selected location, so the sizes only match once every event in the cart has one.
        return !CollectionUtils.isEmptySparse(cartsByEvent) && cartItemsByEvent.size() == deliveryLocations.size()
    }

    /**
     * Orders that need no payment pass even when paymentMethods is empty.
     */
    private fun canPlaceOrder(): Boolean {
        // if payment is invalid return true, else check payment methods
        return isPaymentInvalid() || !CollectionUtils.isEmpty(paymentMethods)
    }


    /** Place the order and show the checkout screen when it succeeds  */
    private fun placeOrder(card: CreditCard?) {
        // While this is true, onBackClicked leaves the items shown. Both checkout callbacks clear
        // it before updating the cart.
        checkoutInProgress = true
        view.showProgress()
        // A null card sends the request without a card id. This is the case when no payment is
        // needed and no card is selected.
        val request: CheckoutRequest = if (card != null) {
            CheckoutRequest(card.idValue, deliveryLocations)
        } else {
            CheckoutRequest(deliveryLocations)
        }
        cartManager.resetObservable()
        // checkout to place the order
        val call = cartApiService.checkout(request,
                object : Callback<BaseApiResponse<DeliveryOrdersResponse>> {
                    override fun onResponse(
                            call: Call<BaseApiResponse<DeliveryOrdersResponse>>,
                            response: Response<BaseApiResponse<DeliveryOrdersResponse>>) {
                        // Both callbacks re-enable the controls and checkout, which checkout()
                        // turned off. Removing these lines from either path leaves checkout
                        // disabled.
                        checkoutInProgress = false
                        view.setControlsEnabled(true) // clicking checkout disables the controls, so re-enable them
                        view.setCheckoutEnabled(true)
                        view.hideProgress()
                        // order has been placed, clear cart items
                        cartManager.resetCartSize()
                        // broadcast a tracking metric with the total cart value
                        selectedCart?.let {
                            // If prices never loaded, selectedCart is null and no metric is sent.
                            trackingManager.broadcastMetric("Checkout", "Place Order", it.totalValue.toLong())
                        }
                        view.showCheckoutScreen()
                    }

                    override fun onFailure(call: Call<BaseApiResponse<DeliveryOrdersResponse>>,
                                         throwable: Throwable) {
                        checkoutInProgress = false
                        view.setControlsEnabled(true) // clicking checkout disables the controls, so re-enable them
                        view.setCheckoutEnabled(true)
                        logError("checkout_failed", throwable)
                        // Calls cancelled by detach are still logged but show no error.
                        if (!call.isCanceled) {
                            showErrorFor(throwable, true)
                        }
                        view.hideProgress()
                    }
                })
        // keep the call so it can be cancelled when the presenter is torn down
        pendingCalls.add(call)
    }


    private fun addDeliveryEvent(response: DeliveryEventResponse) {
        val cart = cartModelMapper.mapDeliveryEvent(response, cartItemsByEvent[response.id])
        cartsByEvent.put(cart.id, cart)
        deliveryLocations.put(cart.id, cart.getSelected())
        // This is the number of events in the cart, not the number loaded so far. With exactly one
        // event its details go straight to the screen instead of into a container item.
        val size = cartItemsByEvent.size()
        // if there is only one event in the cart, display its info directly
        when (size) {
            1 -> {
                view.showEventTitle(cart.title)
                // The flag is true only when there is more than one option to choose from.
                view.showLocation(cart.getSelected().locationLabel(), cart.options.size > 1)
                view.showDeliveryItems(cart.items)
            }
            else -> view.addContainerItem(cart)
        }
    }

    /**
     * Clear the loaded events and reload the cart
     */
    private fun resetCart() {
        // Clearing all three maps first keeps stale events out of the size checks while
        // onItemsLoaded rebuilds them.
        cartsByEvent.clear()
        cartItemsByEvent.clear()
        deliveryLocations.clear()
        // show progress and load the cart
        showProgress()
        cartManager.refresh(true)
    }

    private fun loadCartPrices() {
        showProgress()
        // load cart prices
        val call = cartApiService.fetchPricing(object : Callback<BaseApiResponse<PricingResponseWrapper>> {
            override fun onResponse(
                    call: Call<BaseApiResponse<PricingResponseWrapper>>,
                response: Response<BaseApiResponse<PricingResponseWrapper>>) {
                hideProgress()
                selectedCart = cartModelMapper.mapPricing(response.body()!!.data.pricing)
                view.showPricing(selectedCart)
                view.showCheckoutTotal(selectedCart!!.total)
            }

            override fun onFailure(call: Call<BaseApiResponse<PricingResponseWrapper>>, throwable: Throwable) {
                logError("cart_prices_failed", throwable)
                // Cancelled calls skip the observable reset and the error display.
                if (!call.isCanceled()) {
                    cartManager.resetObservable()
                    showErrorFor(throwable, true)
                }
                hideProgress()
            }
        })
        // keep the call so it can be cancelled when the presenter is torn down
        pendingCalls.add(call)
    }

    private fun getCreditCards() {
        launch(launchContext()) {
            execute(
                getCardsUseCase(
                    accountId = accountManager.timestamp.toString(),
                    refresh = false,
                ),
                { cardsResponse ->
                    paymentMethods.clear()
                    // This replaces the whole list, so cards removed on the server disappear here
                    // too.
                    paymentMethods.addAll(cardsResponse.cards)
                    // save cardpointe prefix to shared preferences
                    sharedPreferencesManager.setCardpointePrefixUrl(cardsResponse.cardpointeUrlPrefix)
                    // show the selected payment method
                    view.showSelectedCard(CreditCardUtils.findDefaultCard(paymentMethods))
                },
            )
        }
    }

    private fun loadDeliveryEvent(eventId: Long) {
        showProgress()
        val call = cartApiService.fetchDeliveryEvent(eventId, object : Callback<BaseApiResponse<DeliveryEventResponseWrapper>> {
            override fun onResponse(
                    call: Call<BaseApiResponse<DeliveryEventResponseWrapper>>,
                    response: Response<BaseApiResponse<DeliveryEventResponseWrapper>>) {
                hideProgress()
                addDeliveryEvent(response.body()!!.data.selectEvent)
            }

            override fun onFailure(call: Call<BaseApiResponse<DeliveryEventResponseWrapper>>,
                                 throwable: Throwable) {
                logError("cart_delivery_event_failed", throwable)
                hideProgress()
                if (!call.isCanceled()) {
                    cartManager.resetObservable()
                    showErrorFor(throwable, true)
                }
            }
        })
        // keep the call so it can be cancelled when the presenter is torn down
        pendingCalls.add(call)
    }

    /**
     * Check that the cart is not empty and no payment method is needed,
     * because prices haven't loaded yet or the total is a zero amount
     * @return true if no payment method is needed, false otherwise
     */
    private fun isPaymentInvalid(): Boolean {
        // For example, a non-empty cart with a zero total returns true, so checkout is allowed
        // with no card. It also returns true while prices have not loaded yet, because
        // selectedCart is still null. An empty cart always returns false.
        return !isCartEmpty() && (selectedCart == null || priceManager.isZeroAmount(selectedCart!!.total))
    }

    /**
     * Check if the cart is empty
     * @return true if the cart is empty, or false otherwise
     */
    private fun isCartEmpty(): Boolean {
        return CollectionUtils.isEmptySparse(cartItemsByEvent)
    }

    private fun logCartAnalytics() {
        val ids: MutableList<AnalyticsEvent> = ArrayList()
        val size = cartItemsByEvent.size()
        // Ids are logged in ascending key order.
        for (i in 0 until size) {
            ids.add(AnalyticsEvent("delivery_event_id", cartItemsByEvent.keyAt(i)))
        }

        // For example, two events give delivery_events_count 2 and has_multiple_delivery_events
        // true.
        pelteriaLogger.logInfoMessage(
            "delivery_events_in_cart",
            AnalyticsEvent("delivery_event_ids", ids),
            AnalyticsEvent("delivery_events_count", ids.size),
            AnalyticsEvent("has_multiple_delivery_events", ids.size > 1),
        )
    }

    private fun logError(reason: String, throwable: Throwable?) {
        pelteriaLogger.logError("delivery_event_order_failure", throwable, AnalyticsEvent("reason", reason))
    }

    override fun checkout() {
        // The checks run in order: items, then locations, then payment. Each failure logs its own
        // reason and stops checkout.
        if (CollectionUtils.isEmptySparse(cartItemsByEvent)) {
            // there are no event items, so the cart has been updated
            logError("cart_event_items_empty", null)
            view.showCartUpdated()
        } else if (!hasLocationForEveryEvent()) {
            // if not all items have a delivery location selected, display the error so the user can't checkout
            logError("cart_food_cant_be_delivered", null)
            view.showError(resource.getString(R.string.error_delivery_location))
        } else if (!canPlaceOrder()) {
            // if there are no applicable payment methods to pay for this order, display the error so the user can't checkout
            logError("cart_user_cant_pay", null)
            view.showError(resource.getString(R.string.error_payment))
        } else {
            // disable the controls and checkout while the order is placed
            view.setControlsEnabled(false)
            // Stays disabled until a checkout callback turns it back on.
            view.setCheckoutEnabled(false)
            // if everything is good, place the order
            placeOrder(CreditCardUtils.findDefaultCard(paymentMethods))
        }
    }

    override fun onBackClicked() {
        // ignored while a checkout is in progress
        if (!checkoutInProgress) {
            view.goBack()
        }
    }

    override fun onCartError(throwable: Throwable) {
        logError("cart_load_failed", throwable)
        cartManager.resetObservable()
        showErrorFor(throwable, true)
        hideProgress()
    }

    override fun reloadCards() {
        getCreditCards()
    }

    /** Save a card tokenized by CardPointe, then reload the cards  */
    override fun onCardAdded(
        cardToken: String,
        expirationDate: String,
        zipCode: String
    ) {
        launch(launchContext()) {
            execute(
                createCardUseCase(
                    createCard = CreateCard(
                        cardToken = cardToken,
                        expiration = Optional.present(expirationDate),
                        processor = PaymentProcessor.CARDPOINTE,
                        makeDefault = Optional.present(true),
                        makeDefaultDelivery = Optional.present(true),
                        address = CreateCardAddressInput(
                            zipCode = zipCode,
                        )
                    ),
                ),
                {
                    // reload the cards so the new one is shown
                    execute(
                        getCardsUseCase(
                            accountId = accountManager.timestamp.toString(),
                            refresh = false,
                        ),
                        { cardsResponse ->
                            paymentMethods.clear()
                            paymentMethods.addAll(cardsResponse.cards)
                            // save cardpointe prefix to shared preferences
                            sharedPreferencesManager.setCardpointePrefixUrl(cardsResponse.cardpointeUrlPrefix)
                            // show the selected payment method
                            view.showSelectedCard(CreditCardUtils.findDefaultCard(paymentMethods))
                        },
                    )
                },
            )
        }
    }

    override fun onItemsLoaded(cartItemsResponse: CartItemsResponse) {
        val items = cartItemsResponse.items
        hideProgress()
        if (CollectionUtils.isEmpty(items)) {
            view.showEmptyCartLayout()
            view.setEventDetailsVisible(false)
        } else {
            // display the items in the cart, load cart prices, credit cards and delivery events
            loadCartPrices()
            // get the event items
            val cartItems = cartModelMapper.mapToCartItemList(items)
            groupCartItems(cartItems)
            view.showCartLayout()
            // Matches addDeliveryEvent, which shows a single event directly.
            view.setEventDetailsVisible(cartItemsByEvent.size() == 1)
            logCartAnalytics()
            // load the payment methods and each delivery event
            getCreditCards()
            // One request per event. Responses can arrive in any order, and each one calls
            // addDeliveryEvent.
            for (i in 0 until cartItemsByEvent.size()) {
                loadDeliveryEvent(cartItemsByEvent.keyAt(i))
            }
        }
    }

    fun onCloseClicked() {
        view.close()
    }

    override fun onLocationClicked() {
        // show the options of the first event
        showLocationOptions(cartsByEvent[cartItemsByEvent.keyAt(0)], false)
    }

    override fun addCard() {
        // Any gateway other than BRAINTREE, including CARDPOINTE, goes to openAddCard. The
        // stored gateway comes from the flag read in init.
        when (sharedPreferencesManager.getPaymentGateway()) {
            PaymentGateway.BRAINTREE -> launchBraintreeDropIn()
            else -> view.openAddCard()
        }
    }

    override fun detach() {
        // cancel pending calls and unregister the listeners
        DisposableUtils.cancelAll(pendingCalls)
        cartManager.removeListener(this)
        cardManager.removeCallback(this)
    }

    override fun selectEventLocation(eventId: Long) {
        showLocationOptions(cartsByEvent[eventId], true)
    }

    override fun onViewCreated() {
        trackingManager.trackScreen(resource.getString(R.string.analytics_screen_cart))
        // reset the cart and load the data
        resetCart()
    }

    override fun reloadCart() {
        resetCart()
    }

    override fun onRemoveItem(uiCartItem: PickerOption) {
        removeCartItem(uiCartItem)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        when(requestCode) {
            // Request code 1 is handled as a drop-in result. A null nonce submits nothing, and
            // exceptions from reading the result go to handleError.
            1 -> {
                try {
                    val paymentMethodNonce = braintreeManager.handleDropInResult(resultCode, data)
                    paymentMethodNonce?.let { submitPaymentNonce(it) }
                } catch (e: Exception) {
                    handleError(e)
                }
            }
            // Request code 20 reloads the whole cart.
            20 -> {
                view.clearItems() // clear the list
                resetCart() // something has changed, reset the cart and load new data
            }
        }
    }

    override fun onSuccess() {
        // reload credit cards
        getCreditCards()
    }

    override fun onSelectCardClicked() {
        // With no saved cards, the user goes straight to the add-payment flow for the current
        // gateway.
        if (!CollectionUtils.isEmpty(paymentMethods)) {
            // display the selector
            view.showCardSelector(paymentMethods)
        } else {
            when (sharedPreferencesManager.getPaymentGateway()) {
                PaymentGateway.BRAINTREE -> launchBraintreeDropIn()
                else -> view.openAddCard()
            }
        }
    }

    override fun onError(throwable: Throwable) {
        view.hideProgress()
        handleError(throwable)
    }

    override fun setEventLocation(location: UiLocation, eventId: Long, multipleEvents: Boolean) {
        // put overwrites any earlier location for this event. The cart must already be loaded, or
        // the !! below throws.
        deliveryLocations.put(eventId, location)
        // update the event label for this event
        val cart = cartsByEvent[eventId]!!
        // set the last selected delivery option for later use
        sharedPreferencesManager.setValueByKey(cart.startTime, cart.endTime, location.getId())
        cart.setSelected(location)
        when {
            // With several events, the event's container row is redrawn with the new label.
            multipleEvents -> view.refreshContainerItem(cart)
            // otherwise update the shown location label
            else -> view.showLocation(location.locationLabel(), cart.options.size != 1)
        }
    }

    override fun onUpdateItem(uiCartItem: PickerOption) {
        view.showEditItem(
            uiCartItem.getStartTime(),
            uiCartItem.getId(),
            uiCartItem.getEndTime(),
            uiCartItem.getLabel(),
            uiCartItem.description,
            uiCartItem.ids,
            uiCartItem.tags,
            uiCartItem.getCode()
        )
    }

    /** Remove a cart item  */
    private fun removeCartItem(cartItem: PickerOption) {
        // request a removal
        showProgress()
        cartManager.resetObservable()
        val call = cartApiService.deleteItem(cartItem.id, object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // For example, an item with id 42 and description "Salad" gives "42 - Salad".
                val itemId = cartItem.id.toInt().toString() + " - " + cartItem.description
                trackingManager.trackEvent("Checkout", "Remove from Cart", itemId,
                        cartItem.count.toLong(), trackingManager.buildMetricParams(cartItem.endTime, cartItem.startTime, 0))
                // dismiss progress bar and reset the cart
                hideProgress()
                // item was removed, show the name to the user
                view.showItemRemoved(cartItem.description)
                view.clearItems()
                // Reloads items, prices, cards and events from scratch.
                resetCart() // reset cart & prices
            }

            override fun onFailure(call: Call<Void>, throwable: Throwable) {
                if (!call.isCanceled()) {
                    handleError(throwable)
                }
                hideProgress()
            }
        })
        // keep the call so it can be cancelled when the presenter is torn down
        pendingCalls.add(call)
    }

    private fun showLocationOptions(cart: PickerSection?, multipleEvents: Boolean) {
        if (cart == null) {
            // no cart for this event, reset the cart
            resetCart()
        } else {
            // show the options only when there is more than one to choose from
            val pickerOptions = cart.options
            // With zero or one option there is nothing to choose, so no picker is shown.
            if (!CollectionUtils.isEmpty(pickerOptions) && pickerOptions.size > 1) {
                view.showLocationSelector(pickerOptions, cart.id, multipleEvents)
            }
        }
    }

    private fun launchBraintreeDropIn() {
        val intent = braintreeManager.createDropInIntent(context)
        // A null intent means the drop-in could not start. The session is refreshed so a retry can
        // succeed, then the failure is logged and an apology is shown.
        intent?.let {
            view.startForResult(it)
        } ?: run {
            sessionManager.refreshSession()
            pelteriaLogger.logErrorMessage("add_payment_fail", AnalyticsEvent("reason", "BraintreeDropInRequest null"))
            view.showDetails(resource.getString(R.string.were_sorry), resource.getString(R.string.could_not_init_payment_try_again))
        }
    }

    private fun groupCartItems(items: List<PickerOption>) {
        // group the items by their delivery event
        for (item in items) {
            // For example, items with startTime 7, 7 and 9 give {7: [a, b], 9: [c]}.
            if (cartItemsByEvent[item.startTime] == null) {
                cartItemsByEvent.put(item.startTime, ArrayList())
            }
            cartItemsByEvent[item.startTime]!!.add(item)
        }
    }
}
