/*
 * Runs the scan-to-pay screen, building a cart from scanned codes, pricing it on the server,
 * taking payment and showing the receipt. A QR code carries gzip-compressed JSON that either names
 * a cafe location, which resolves the event, or lists items for an event. Any other code is looked
 * up as one item. Items collect in dataInCart, and each change is priced by
 * calculateCartAndGetCouponsUseCase, whose result CartMapper turns into dataTempList for the view.
 * cartEventId binds the cart to one event. The cart, tokenization key and default payment method
 * are set by earlier calculations, so pricing must run before payment starts.
 */
package com.qualafen.pelteria.scenes.scan_to_pay

import android.content.res.Resources
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.apollographql.apollo3.api.Optional
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.GooglePayment
import app.card.CreditCard
import app.cards2.CreateCardUseCase
import app.cards2.DeleteCardUseCase
import app.cards2.GetCardsUseCase
import app.cards2.GetFeatureFlagUseCase
import app.cards2.SetCardAsDefaultUseCase
import com.bolt.consumersdk.CCConsumer
import com.bolt.consumersdk.CCConsumerTokenCallback
import com.bolt.consumersdk.domain.CCConsumerAccount
import com.bolt.consumersdk.domain.CCConsumerCardInfo
import com.bolt.consumersdk.domain.CCConsumerError
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.scan_to_pay.coupons.CouponsModel
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.PaymentMethod
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartItem
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import com.qualafen.pelteria.scenes.scan_to_pay.mapper.CartMapper
import com.qualafen.pelteria.scenes.scan_to_pay.model.CafeSpecificQRCode
import com.qualafen.pelteria.scenes.scan_to_pay.model.DataModel
import app.datetime.DateFormatter
import device.info.DeviceInfoProvider
import app.result3.AppException
import app.result3.ErrorType
import app.input.PaymentGateway
import app.graphql.CalculateJalriLorCartQuery
import app.input.CalculateJalriLorCart
import app.input.CreateCard
import app.input.CreateCardAddressInput
import app.input.GetFeatureFlag
import app.input.GetOrderDetails
import app.input.OrderPayment
import app.input.JalriLorInputCartItem
import app.input.JalriLorCartMenuItemInput
import app.input.SearchPopupMenuItemInput
import app.input.UserContext
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.google.gson.Gson
import kotlinx.coroutines.launch
import error.ErrorMessageResolver
import com.braintreepayments.api.models.CardNonce
import com.braintreepayments.api.models.PaymentMethodNonce
import com.braintreepayments.api.models.GooglePaymentRequest
import allalor.BasePresenter
import org.joda.time.DateTime
import org.json.JSONObject
import app.payment.dropin.PaymentMethod2
import app.sharedpreferences.SharedPreferencesManager
import app.galsaria.CalculateCartAndGetCouponsUseCase
import app.galsaria.CreateOrderUseCase
import app.galsaria.GetCafeEventForLocationUseCase
import app.galsaria.GetPopupOrderDetailsUseCase
import app.galsaria.SearchPopupItemUseCase
import app.order.session.SessionManager
import app.password.validation.CollectionUtils
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.wallet.TransactionInfo
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Currency
import java.util.Locale
import java.util.zip.GZIPInputStream

/**
 * Implements the screen's presenter contract and also serves as the Braintree nonce listener and
 * the CCConsumer token callback, so the results of both SDK flows come back into this object.
 */
class JalriLorPresenter(
    private val view: JalriLorMvp.View,
    private val createOrderUseCase: CreateOrderUseCase,
    private val getPopupOrderDetailsUseCase: GetPopupOrderDetailsUseCase,
    private val searchPopupItemUseCase: SearchPopupItemUseCase,
    private val calculateCartAndGetCouponsUseCase: CalculateCartAndGetCouponsUseCase,
    private val accountManager: SessionManager,
    private val deviceInfoManager: DeviceInfoProvider,
    private val getCardsUseCase: GetCardsUseCase,
    private val deleteCardUseCase: DeleteCardUseCase,
    private val setCardAsDefaultUseCase: SetCardAsDefaultUseCase,
    private val resources: Resources,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val createCardUseCase: CreateCardUseCase,
    private val getFeatureFlagUseCase: GetFeatureFlagUseCase,
    private val dateTimeManager: DateFormatter,
    private val getCafeEventForLocationUseCase: GetCafeEventForLocationUseCase,
    errorMessageManager: ErrorMessageResolver,
    private val resourceProvider: Resources
) : BasePresenter(view, errorMessageManager, resourceProvider), JalriLorMvp.Presenter, PaymentMethodNonceCreatedListener, CCConsumerTokenCallback {

    /**
     * Filled from either a barcode search or a cart calculation. startBraintreeCheckout checks
     * isInitialized before using it.
     */
    private lateinit var braintreeTokenizationKey: String
    /**
     * Last priced cart. createOrder reads it directly, so something must have been scanned or
     * calculated before paying.
     */
    private lateinit var cart: CalculateJalriLorCartQuery.Cart
    /**
     * Default payment method from the latest search or calculation. It is compared by display name
     * with the Google Pay string to choose the payment UI.
     */
    private lateinit var selectedPaymentMethod: CreditCard
    /**
     * Empty until the first event is known. After that, codes for any other event are rejected.
     */
    private var cartEventId = ""
    /**
     * Input items sent to the server. Requests receive the list returned by
     * CartMapper.copyBarCodeData rather than this list.
     */
    private val dataInCart: MutableList<JalriLorInputCartItem> = mutableListOf()
    /**
     * Rows last given to the view. Whether it is empty decides what closing the scanner does.
     */
    private val dataTempList: MutableList<UICartModel> = mutableListOf()
    /**
     * Rebuilt from the server on each calculation.
     */
    private val coupons: MutableList<CouponsModel> = mutableListOf()
    /**
     * -1 means no coupon. It survives list rebuilds because isSelected is recomputed from it.
     */
    private var selectedCouponId = -1.toLong()
    /**
     * Filled by an UNAVAILABLE_ITEMS order error and used up in onErrorDialogClosed.
     */
    private val unavailableItemIds = mutableListOf<String>()

    /**
     * Looks up one barcode within the current event. The result is read as (cart, new input item,
     * (tokenization key, default card)), and the new item is appended to dataInCart only on
     * success.
     */
    private fun addItemsFromBarCode(barcode: String) {
        // A single barcode cannot be searched without an event, so a QR code must be scanned
        // first.
        if (cartEventId.isEmpty()) {
            showErrorFor(
                AppException(
                    errorType = ErrorType.HTTP_ERROR,
                    errorMessage = resourceProvider.getString(R.string.barcode_at_start_error)
                ), true
            )
        } else {
            // The use case works on this list, and dataInCart changes only inside onSuccess.
            val cartItemsCopy: MutableList<JalriLorInputCartItem> =
                CartMapper.copyBarCodeData(dataInCart)
            launch(
                searchPopupItemUseCase(
                    SearchPopupMenuItemInput(barcode, cartEventId),
                    cartItemsCopy,
                    accountManager.timestamp.toString(),
                    accountManager.hasValidOrder()
                ),
                onSuccess = {
                    selectedPaymentMethod = it.third.second
                    braintreeTokenizationKey = it.third.first.orEmpty()
                    dataInCart.add(it.second)
                    cart = it.first
                    if (cart.dueAmountCents == 0) {
                        // A zero due amount, for example when a coupon covers the whole total,
                        // needs no payment step.
                        view.showPaymentMethod(PaymentMethod.NO_PAYMENT)
                    } else {
                        // Google Pay is recognised by comparing the card's name with the localized
                        // label, not by an id.
                        if (selectedPaymentMethod.nameValue == resources.getString(R.string.google_pay)) {
                            view.showPaymentMethod(PaymentMethod.GOOGLE_PAY)
                        } else {
                            view.showPaymentMethod(PaymentMethod.CREDIT_CARD)
                        }
                    }
                    dataTempList.clear()
                    dataTempList.addAll(
                        CartMapper.cartToUICartModels(
                            it.first,
                            coupons,
                            selectedPaymentMethod,
                            accountManager.hasActiveOrder(),
                            accountManager.hasValidOrder()
                        )
                    )
                    view.showCartModels(dataTempList)
                }, onError = {
                    showErrorFor(it, true)
                }
            )
        }
    }

    /**
     * Decode the string that is base 64 and is compressed json.
     */
    private fun decodeCompressedCode(data: String) {
        // Failures in Base64 decoding, gzip reading or text decoding all end in the same
        // invalid_code error.
        try {
            // The payload must follow exactly one "data=" marker. No marker gives one part and two
            // markers give three, and both are rejected.
            val splitData = data.split("data=")
            if (splitData.size == 2) {
                // Restores Base64 padding that arrived percent-encoded, so "%3D" becomes "="
                // before decoding.
                val bytes = Base64.decode(
                    splitData[1]
                        .replace("%3D", "="),
                    Base64.DEFAULT
                )
                // Unzips the bytes and reads the whole stream as UTF-8 text. use closes the reader
                // afterwards.
                val result = InputStreamReader(
                    GZIPInputStream(
                        ByteArrayInputStream(bytes)
                    ), StandardCharsets.UTF_8
                ).buffered().use { it.readText() }
                // The text is expected to be JSON. handleScannedData has its own error handling.
                handleScannedData(result)
            } else {
                showErrorFor(
                    AppException(
                        errorType = ErrorType.HTTP_ERROR,
                        errorMessage = resourceProvider.getString(R.string.invalid_code)
                    ), true
                )
            }
        } catch (e: Exception) {
            showErrorFor(
                AppException(
                    errorType = ErrorType.HTTP_ERROR,
                    errorMessage = resourceProvider.getString(R.string.invalid_code)
                ), true
            )
        }
    }

    /**
     * Prices the current items with the chosen coupon. On success it replaces the coupons, the
     * payment UI state, the cart and the displayed rows. No onError is given here.
     */
    private fun calculateItems() {

        val cartItemsCopy: MutableList<JalriLorInputCartItem> = CartMapper.copyBarCodeData(dataInCart)

        // A coupon code is sent only when one is selected. If several were flagged, the first one
        // wins.
        val couponCode = if (coupons.size > 0 && coupons.any { it.isSelected }) {
            Optional.present(coupons.firstOrNull { it.isSelected }?.code.toString())
        } else {
            Optional.absent()
        }

        launch(
            calculateCartAndGetCouponsUseCase(
                accountManager.timestamp.toString(),
                deviceInfoManager.getDeviceId(),
                CalculateJalriLorCart(
                    cartEventId,
                    couponCode,
                    cartItemsCopy
                )
            ), onSuccess = { response ->

                selectedPaymentMethod = response.couponsAndDefaultPaymentMethod.second

                coupons.clear()
                val couponsResult = response.couponsAndDefaultPaymentMethod.first?.coupons.orEmpty()
                coupons.addAll(couponsResult.filter { it.redeemedAt == null }
                    .map {
                        // Redeemed coupons are dropped. Each remaining coupon keeps its id as a
                        // Long, its value in cents, an expiry label formatted as month and day,
                        // and its code, or an empty string when it has none.
                        CouponsModel(
                            it.id.toLong(),
                            it.valueCents,
                            resources.getString(
                                R.string.coupon_expires_date,
                                dateTimeManager.formatMonthDay(DateTime(it.endTime))
                            ),
                            false,
                            it.code ?: ""
                        )
                    })

                coupons.forEach {
                    // Selection is restored by id on the new models. If the chosen coupon no
                    // longer comes back, none is flagged, but selectedCouponId keeps its value.
                    it.isSelected = it.id == selectedCouponId
                }

                response.cart?.getConfiguration?.config?.paymentProcessor?.braintreeTokenizationKey?.let {
                    // The key is overwritten only when the response carries one. Otherwise the
                    // previous key stays.
                    braintreeTokenizationKey = it
                }

                if (response.cart?.calculateJalriLorCart?.cart?.dueAmountCents == 0) {
                    // A missing cart makes this comparison false, so the UI then falls back to the
                    // name-based choice below.
                    view.showPaymentMethod(PaymentMethod.NO_PAYMENT)
                } else {
                    if (selectedPaymentMethod.nameValue == resources.getString(R.string.google_pay)) {
                        view.showPaymentMethod(PaymentMethod.GOOGLE_PAY)
                    } else {
                        view.showPaymentMethod(PaymentMethod.CREDIT_CARD)
                    }
                }

                response.cart?.calculateJalriLorCart?.cart?.let {
                    // Without a calculated cart, the previous cart and rows stay as they were.
                    cart = it
                    val uiCartModels = CartMapper.cartToUICartModels(
                        cart = it,
                        coupons = coupons,
                        selectedPaymentMethod = selectedPaymentMethod,
                        canAddItemWhileTicketIsCalled = accountManager.hasActiveOrder(),
                        canEarnRewards = accountManager.hasValidOrder()
                    )
                    dataTempList.clear()
                    dataTempList.addAll(uiCartModels)
                    view.showCartModels(dataTempList)
                }
            }
        )
    }

    /**
     * Tells the two QR shapes apart by the presence of a cafeLocationId key.
     */
    private fun handleScannedData(data: String) {
        try {
            // Text that is not JSON throws here and ends in the invalid_code error below.
            if (JSONObject(data).has("cafeLocationId")) {
                val qrCode = Gson().fromJson(data, CafeSpecificQRCode::class.java)
                // A location code adds no items. It only resolves and sets the event.
                qrCode?.let { getCafeEventIdForLocation(it.cafeLocationId) }
            } else {
                val dataModel = Gson().fromJson(data, DataModel::class.java)
                dataModel?.let {
                    // The first item QR fixes the event for the cart.
                    if (cartEventId.isEmpty()) {
                        cartEventId = dataModel.eventId
                    }
                    // For example, with the cart on event A, a code for event B shows the mismatch
                    // error and leaves dataInCart unchanged.
                    if (cartEventId == dataModel.eventId) {
                        // Appends the mapped items. Nothing here merges them with items already in
                        // the cart.
                        dataInCart.addAll(CartMapper.toBarCodeData(dataModel))
                        calculateItems()
                    } else {
                        handleError(
                            AppException(
                                errorType = ErrorType.HTTP_ERROR,
                                errorMessage = resourceProvider.getString(R.string.event_and_event_vendors_do_not_corresponds)
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            handleError(
                AppException(
                    errorType = ErrorType.HTTP_ERROR,
                    errorMessage = resourceProvider.getString(R.string.invalid_code)
                )
            )
        }
    }

    /**
     * Creates the order and then loads its details for the receipt. The name argument is sent as
     * the request's email field, and a coupon is attached only when selectedCouponId matches a
     * loaded coupon.
     */
    private fun createOrder(nonce: String, name: String, source: OrderPayment) {
        val paymentRequest = CartMapper.buildPaymentRequest(
            cart = cart,
            email = name,
            paymentToken = nonce,
            eventId = cartEventId,
            paymentType = source,
            selectedCoupon = coupons.find { it.id == selectedCouponId }
        )

        // If the response carries no order request id, nothing further happens.
        launch(
            createOrderUseCase(
                paymentRequest
            ), onSuccess = { response ->
                response.data?.createJalriLorOrderRequest?.orderRequest?.id?.let {
                    // Order details are requested in the customer context.
                    val params = GetOrderDetails(it, Optional.present(UserContext.CUSTOMER))
                    launch(
                        getPopupOrderDetailsUseCase(params),
                        onSuccess = { response ->

                            response.data?.getPopupOrderDetails?.popupOrderDetails?.let { orderDetails ->

                                val name = orderDetails.requestId.substring(0, 5).uppercase(Locale.ROOT)
                                // The receipt title uses the first five characters of requestId in
                                // upper case, so "ab12cdef" becomes "AB12C".
                                view.showToolbarTitle(
                                    provideResources().getString(R.string.receipt_for_order, name)
                                )

                                // The receipt rows replace the cart rows, and the screen moves to
                                // the ORDER_COMPLETE state. dataInCart is not cleared here.
                                val uiCartModels = CartMapper.popupOrderDetailsToUICartModels(
                                    orderDetails, selectedPaymentMethod, accountManager.hasValidOrder()
                                )
                                dataTempList.clear()
                                dataTempList.addAll(uiCartModels)
                                view.showCartModels(dataTempList)
                                view.showPaymentMethod(PaymentMethod.ORDER_COMPLETE)
                                showPageTitle()
                            }
                        }, onError = {
                            handleError(it)
                        }

                    )
                }
            }, onError = {
                if (it.errorType == ErrorType.UNAVAILABLE_ITEMS) {
                    // Unavailable items are only recorded here. They are removed after the user
                    // closes the error dialog.
                    val errors = it.errors
                    if (errors != null && errors.isNotEmpty()) {
                        // Ids from an earlier failure are dropped so that only this order's
                        // unavailable items are removed.
                        unavailableItemIds.clear()
                        it.errors?.let { itemIds ->
                            unavailableItemIds.addAll(
                                itemIds
                            )
                        }
                        showErrorFor(it, true)
                    }
                } else {
                    handleError(it)
                }
            }
        )
    }

    /**
     * Resolves the event for a scanned cafe location. A location whose event differs from a cart
     * already bound to one is rejected. Otherwise the event is set and empty-cart rows are shown.
     */
    private fun getCafeEventIdForLocation(locationId: String) {
        launch(
            getCafeEventForLocationUseCase(locationId),
            onSuccess = { response ->
                if (cartEventId.isNotEmpty() && cartEventId != response.data?.getCafeEventForLocation?.cafeEvent?.id) {
                    val exception = AppException(
                        errorType = ErrorType.HTTP_ERROR,
                        errorMessage = provideResources().getString(R.string.event_and_event_vendors_do_not_corresponds)
                    )
                    handleError(exception)
                } else {
                    // If the response has no event id, cartEventId stays empty, and later single
                    // barcodes still get barcode_at_start_error.
                    cartEventId = response.data?.getCafeEventForLocation?.cafeEvent?.id.orEmpty()

                    dataTempList.clear()
                    dataTempList.addAll(CartMapper.buildEmptyCartModels(accountManager.hasValidOrder()))
                    view.showCartModels(dataTempList)
                }
            }
        )
    }

    private fun setEditMode(editing: Boolean) {
        // True shows the edit controls and false hides them.
        if (editing) view.enterEditMode() else view.exitEditMode()
    }

    /**
     * Dispatches the pay action. Google Pay continues asynchronously in
     * onPaymentMethodNonceCreated, and the two other handled methods lead straight to createOrder.
     */
    private fun payForOrder(
        appPaymentMethod: PaymentMethod,
        activity: AppCompatActivity
    ) {
        when (appPaymentMethod) {
            PaymentMethod.GOOGLE_PAY -> {
                startBraintreeCheckout(activity)
            }
            PaymentMethod.CREDIT_CARD -> {
                // Fetches the cards to get the token of the selected card, and sends it with the
                // customer's name.
                launch(
                    getCardsUseCase(
                        accountManager.timestamp.toString(),
                        false
                    ), onSuccess = { response ->

                        val nonce = response.selectedCardToken
                        val name = accountManager.getCustomerName().orEmpty()

                        createOrder(nonce, name, OrderPayment.CARD)
                    }
                )
            }
            // A free order is sent with an empty token and the UNKNOWN__ payment type.
            PaymentMethod.NO_PAYMENT -> {
                createOrder(
                    nonce = "",
                    name = accountManager.getCustomerName().orEmpty(),
                    source = OrderPayment.UNKNOWN__
                )
            }
            else -> Unit
        }
    }

    /**
     * Starts Google Pay through Braintree. It needs both the tokenization key and a priced cart,
     * and reports issue_with_order_creation when either is missing.
     */
    private fun startBraintreeCheckout(activity: AppCompatActivity) {
        if (::braintreeTokenizationKey.isInitialized && ::cart.isInitialized) {

            val braintreeFragment = BraintreeFragment.newInstance(activity, braintreeTokenizationKey)
            // Registering this presenter makes the tokenized result arrive in
            // onPaymentMethodNonceCreated.
            braintreeFragment.addListener(this)

            val googlePaymentRequest = GooglePaymentRequest()
            // Charges the cart's due amount, converted from cents by CartMapper, in the currency
            // of Locale.US.
            val transactionInfo = TransactionInfo
                .newBuilder()
                .setTotalPrice(CartMapper.centsToDecimalString(cart.dueAmountCents))
                .setTotalPriceStatus(3)
                .setCurrencyCode(Currency.getInstance(Locale.US).currencyCode)
                .build()

            GooglePayment.requestPayment(
                braintreeFragment,
                googlePaymentRequest.transactionInfo(transactionInfo)
                    .paypalEnabled(true)
                    .emailRequired(true)
            )
            // Returning here skips the error that follows, which is reached only when the
            // preconditions fail.
            return
        }

        handleError(
            AppException(
                errorType = ErrorType.HTTP_ERROR,
                errorMessage = resourceProvider.getString(R.string.issue_with_order_creation)
            )
        )
    }

    /**
     * Any format other than QR_CODE is treated as a single item barcode.
     */
    override fun onCodeScanned(data: String, format: Int) {
        // QR content goes through the "data=" payload decoding path.
        if (format == Barcode.QR_CODE) {
            decodeCompressedCode(data)
        } else {
            addItemsFromBarCode(data)
        }
    }

    override fun onCloseScannerClicked() {
        // With no cart models, closing the scanner goes home. Otherwise it only hides the
        // scanner.
        if (dataTempList.isEmpty()) {
            view.openHome()
        } else {
            view.hideScanner()
        }
    }

    override fun onPayClicked(
        appPaymentMethod: PaymentMethod,
        activity: AppCompatActivity
    ) {
        payForOrder(appPaymentMethod, activity)
    }

    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
        // The cardholder name is read only from a CardNonce. Other nonce types give an empty name.
        val name = (paymentMethodNonce as? CardNonce)?.cardholderName
        // The Braintree nonce becomes the order's payment token.
        createOrder(paymentMethodNonce.nonce, name.orEmpty(), OrderPayment.BRAINTREE_PAYMENT_NONCE)
    }

    /**
     * After any error dialog, either removes the items the server reported as unavailable or
     * reopens the scanner.
     */
    override fun onErrorDialogClosed() {
        super.onErrorDialogClosed()

        if (unavailableItemIds.isNotEmpty()) {
            // The list is cleared after removal, so the next dialog close reopens the scanner
            // instead.
            removeUnavailableItems(unavailableItemIds)
            unavailableItemIds.clear()
        } else {
            view.openScanner()
        }
    }

    /**
     * Shows the payment methods and reprices the cart. The two requests run side by side, and the
     * calculation does not wait for the card list.
     */
    override fun loadPaymentMethods(editing: Boolean) {
        setEditMode(editing)
        val paymentMethod = sharedPreferencesManager.getDefaultPaymentMethod()

        // Google Pay is added as a local entry with id 0. It is marked default when there are no
        // saved cards or the stored preference is Google Pay. With no cards, the list holds just
        // that entry and is not sorted.
        launch(getCardsUseCase(accountManager.timestamp.toString(), editing), onSuccess = { response ->

            val result = arrayListOf<CreditCard>()
            val googlePay =
                CreditCard.create(
                    0,
                    resources.getString(R.string.google_pay),
                    resources.getString(R.string.google_pay),
                    R.drawable.bt_ic_google_pay,
                    CollectionUtils.isEmpty(response.cards) ||
                        paymentMethod == PaymentMethod2.GOOGLE_PAY,
                    false
                )

            // Add Google Pay CC-Object
            result.add(googlePay)

            // Add user' saved Credit Card if any.
            result.addAll(response.cards)

            // Sort so that any Default Card would be on top.
            if (result.size > 1) result.sortByDescending { it.isDefaultCardValue }

            sharedPreferencesManager.setCardpointePrefixUrl(response.cardpointeUrlPrefix)

            view.showPaymentMethods(result)
        })

        // This runs right after the card request is launched, not in its success callback.
        calculateItems()
    }

    /**
     * Stores the gateway chosen by the "use_cardpointe" feature flag. It is skipped without a
     * valid order, and a missing flag counts as disabled, which selects BRAINTREE.
     */
    override fun refreshPaymentGateway() {

        if (!accountManager.hasValidOrder()) {
            return
        }
        launch(backgroundContext()) {
            // The qualified call picks the presenter's use-case launch helper over the launch of
            // the coroutine scope receiver.
            this@JalriLorPresenter.launch(getFeatureFlagUseCase(GetFeatureFlag("use_cardpointe")), onSuccess = { response ->

                val useCardPointe = response.data?.getFeatureFlag?.featureFlag?.enabled == true
                val paymentGateway = if (useCardPointe) PaymentGateway.CARDPOINTE else PaymentGateway.BRAINTREE
                sharedPreferencesManager.setPaymentGateway(paymentGateway)
            })
        }
    }

    /**
     * The UI and the stored preference switch at once. Pricing is repeated only after the server
     * accepts the new default.
     */
    override fun onDefaultPaymentMethodChanged(item: CreditCard) {
        if (item.nameValue == resources.getString(R.string.google_pay)) {
            view.showPaymentMethod(PaymentMethod.GOOGLE_PAY)
            sharedPreferencesManager.setDefaultPaymentMethod("GOOGLE_PAY")
        } else {
            view.showPaymentMethod(PaymentMethod.CREDIT_CARD)
            sharedPreferencesManager.setDefaultPaymentMethod("CREDIT_CARD")
        }
        launch(
            setCardAsDefaultUseCase(
                item.idValue.toString()
            ),
            onSuccess = {
                calculateItems()
            }
        )
    }

    /**
     * Contact details may affect pricing, so the cart is recalculated.
     */
    override fun onEditPhoneNumberClosed() {
        calculateItems()
    }

    /**
     * Saves the card token returned by CCConsumer as a new default card, with only a zip code as
     * its address. On success it reloads the list outside edit mode and reopens the payment
     * options.
     */
    override fun onCCConsumerTokenResponse(consumerAccount: CCConsumerAccount) {
        launch(
            createCardUseCase(
                CreateCard(
                    cardToken = consumerAccount.token,
                    processor = PaymentGateway.CARDPOINTE,
                    expiration = Optional.present(consumerAccount.expirationDate),
                    makeDefault = Optional.present(true),
                    makeDefaultDelivery = Optional.present(true),
                    address = CreateCardAddressInput(
                        zipCode = consumerAccount.postalCode
                    )
                )
            ),
            onSuccess = {
                loadPaymentMethods(false)
                view.showPaymentOptions()
            }
        )
    }

    /**
     * Shows the SDK's own response message.
     */
    override fun onCCConsumerTokenResponseError(error: CCConsumerError) {
        showError(error.responseMessage)
    }

    /**
     * The stored default is reset to Google Pay before any card is deleted, whichever card it is.
     * The list reloads in edit mode.
     */
    override fun onDeleteCardConfirmed(item: CreditCard) {
        sharedPreferencesManager.setDefaultPaymentMethod("GOOGLE_PAY")
        launch(
            deleteCardUseCase(
                item.idValue.toString()
            ),
            onSuccess = {
                loadPaymentMethods(true)
            }
        )
    }

    fun provideResources(): Resources {
        return resourceProvider
    }

    /**
     * Signed-in users with a valid order see the main page text. Everyone else is asked to sign
     * in.
     */
    fun showPageTitle() {
        if (accountManager.hasValidOrder()) {
            view.showMainPageText(resources.getString(R.string.main_page))
        } else {
            view.showMainPageText(
                resources.getString(R.string.sign_into_pelteria_app)
            )
        }
    }

    /**
     * Tapping the selected coupon clears it, and tapping another selects it. With 7 selected,
     * tapping 7 gives -1 and tapping 9 gives 9. Flags are updated before calculateItems, which
     * reads them to build the coupon code.
     */
    override fun onCouponSelected(coupon: CouponsModel) {
        selectedCouponId = if (selectedCouponId == coupon.id) -1 else coupon.id
        coupons.forEach {
            it.isSelected = it.id == selectedCouponId
        }
        calculateItems()
    }

    /**
     * The endpoint is formatted from the prefix stored by loadPaymentMethods. The result comes
     * back to onCCConsumerTokenResponse or onCCConsumerTokenResponseError.
     */
    override fun onCardAdded(consumerCardInfo: CCConsumerCardInfo) {
        CCConsumer
            .getInstance()
            .api.setEndPoint(String.format(resources.getString(R.string.cardpointe_url), sharedPreferencesManager.getCardpointePrefixUrl()))
        CCConsumer.getInstance().api.generateAccountForCard(consumerCardInfo, this)
    }

    /**
     * Removes reported items from both the input list and the displayed rows, then reprices or
     * rescans.
     */
    fun removeUnavailableItems(unavailableItemIds: List<String>) {
        dataInCart.removeAll {
            // Items without a menu item give a null id, never match and are kept.
            val input = it.menuItem.getOrNull()
            unavailableItemIds.find { id -> id == input?.menuItemId } != null
        }

        dataTempList.removeAll {
            // The cast is reached only for CART_ITEM rows, because && stops first for other row
            // types.
            it.getType() == UICartModel.Type.CART_ITEM && unavailableItemIds.find { id -> id == (it as UICartItem).id } != null
        }
        view.showCartModels(dataTempList)
        // With items left the cart is repriced. An empty cart goes back to scanning.
        if (dataInCart.isNotEmpty()) {
            calculateItems()
        } else {
            view.startScanner()
        }
    }

    override fun onBackClicked() {
        // Users with a valid order return home, and the others go to the splash screen.
        if (accountManager.hasValidOrder()) {
            view.openHome()
        } else {
            view.openSplash()
        }
    }

    override fun onCompleteOrder() {
        // Does nothing while the cart still holds items.
        if (dataInCart.isEmpty()) {
            view.openScanner()
        }
    }
}
