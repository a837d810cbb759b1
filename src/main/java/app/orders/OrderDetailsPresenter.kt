/*
 * Drives an order details screen for three kinds of order: delivery and popup orders fetched
 * through GraphQL callbacks held as a retrofit2 Call, and mobile orders fetched as an RxJava
 * Single. loadOrder is the entry point; it reads the launch Bundle and routes to one loader. That
 * loader records ids and the view type in fields that later user actions (title, share, feedback,
 * cancel) read back. Each loader shows progress, replaces any earlier request of its kind, maps
 * the response into an OrderDetailsModel and passes its items to the view, or shows the generic
 * error toggle. onDestroy releases the delivery/popup call and both subscriptions.
 */
package app.orders

import android.content.res.Resources
import android.os.Bundle

import app.api2.CartApi
import app.analytics2.EcommerceAnalytics
import app.cart.di.OrderDetailsMapper
import app.cart.di.OrderDetailsMapper2
import app.context.ShareIntentFactory
import app.extensions.GraphQLRequestFactory
import app.logging.RemoteLogger
import app.password.validation.CollectionUtils
import app.password.validation.DisposableUtils
import app.password.validation.DisposableUtils2
import app.password.validation.StringUtils
import app.presenter.CancelMobileOrderUseCase
import app.sharedpreferences.SharedPreferencesManager
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback
import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction
import com.qualafen.pelteria.data.api.graph_ql.function.get_delivery_order_details.GetDeliveryOrderDetailsFunction
import com.qualafen.pelteria.data.api.graph_ql.function.get_delivery_order_details.GetDeliveryOrderDetailsWithCanceledDateFunction
import com.qualafen.pelteria.data.api.graph_ql.function.get_popup_order_details.GetPopupOrderDetailsFunction
import com.qualafen.pelteria.data.api.graph_ql.operation.get_order_details.GetUserActivityDetailsOperation
import com.qualafen.pelteria.data.api.graph_ql.service.get_order_details.GetOrderDetailsGraphQLService
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details.IMobileOrderDetailsGraphQLService
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.order_details.GetOrderDetailsRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.order_details.OrderDetailsVariablesRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.cancel_delivery_order.CancelDeliveryOrderResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.GetMobileOrderDetailsPayloadResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.MobileOrderDetailsResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.DeliveryOrderDetailsResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.GetDeliveryOrderDetailsResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.GetPopupOrderDetailsResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.PopupOrderDetailsResponse
import com.qualafen.pelteria.ui.order_details.OrderDetailsActivity
import com.qualafen.pelteria.ui.popup_feedback.completion_fragment.model.UiMiriVanCompletion
import device.info.DeviceInfoProvider
import error.ErrorMessageResolver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import kotlinx.coroutines.launch
import allalor.BasePresenter
import retrofit2.Call
import rows.ListItem as OrderDetailsItem
import rows.OrderDetailsModel
import tracking2.AnalyticsTracker

/**
 * Presenter for the order details screen.
 */
class OrderDetailsPresenter internal constructor(
    private val view: MiriVanCompletionView,
    private val getOrderDetailsGraphQLService: GetOrderDetailsGraphQLService,
    private val mobileOrderDetailsGraphQLService: IMobileOrderDetailsGraphQLService,
    private val orderDetailsModelMapper: OrderDetailsMapper2,
    private val mobileOrderDetailsModelMapper: OrderDetailsMapper,
    errorMessageResolver: ErrorMessageResolver?,
    private val resources: Resources,
    private val deviceInfoManager: DeviceInfoProvider,
    private val shareManager: ShareIntentFactory,
    private val trackingManager: AnalyticsTracker,
    private val pelteriaLogger: RemoteLogger,
    private val tortaTecManager: CartApi,
    private val firebaseAnalyticsManager: EcommerceAnalytics,
    private val cancelMobileOrderUseCase: CancelMobileOrderUseCase,
    private val preferencesManager: SharedPreferencesManager
) : BasePresenter(
    view,
    errorMessageResolver!!,
    resources
), OrderDetailsView {

    companion object

    /**
     * Holds 2 for delivery orders and 1 for popup orders, and -1 when the bundle lacks the type. A
     * mobile order load never sets it, so it stays 0 there, and cancelOrder then sends cancellation
     * to cancelPopupCafeOrder.
     */
    private var viewType = 0
    /**
     * Request id read from the bundle for delivery and popup orders, or replaced by the mobile
     * order's requestId after a mobile load. When StringUtils.isEmpty rejects it, no request is
     * built and cancelOrder shows the generic error.
     */
    private var orderId: String? = null
    /**
     * Set only by showMobileOrderDetails from the mobile order's id; while it is null,
     * cancelPopupCafeOrder does nothing.
     */
    private var orderCode: String? = null
    /**
     * The mobile order's lockVersion, sent as a string by cancelPopupCafeOrder, with null sent as
     * "0".
     */
    private var orderNumber: Int? = null
    /**
     * Bundle flag read only for popup orders; passed to the popup mapper, and gates
     * openFeedbackForm when viewType is 1.
     */
    private var isFromPopup: Boolean = false
    /**
     * One slot shared by delivery and popup loads, so starting either one cancels whichever call
     * is still pending.
     */
    private var deliveryCall: Call<*>? = null
    /**
     * Replaced on every mobile load after the previous one is closed.
     */
    private var mobileDetailsSubscription: Disposable? = null
    /**
     * Holds the delivery cancel subscription; onDestroy closes it.
     */
    private var cancelSubscription: Disposable? = null
    /**
     * Last mapped model from any loader; shareOrder does nothing until a load has produced one.
     */
    private var orderDetails: OrderDetailsModel? = null

    /**
     * Fetches the delivery order details.
     */
    private fun loadDeliveryOrderDetails() {
        // A null request means orderId is empty, so nothing is sent and no progress is shown.
        val request = buildOrderRequest()
        if (request == null) {
            view.showToggle(resources.getString(R.string.something_went_wrong), true)
            return
        }

        // Progress is shown before the earlier call is cancelled and the new one starts; every
        // callback path below hides it again.
        showProgress()

        // Cancel any existing deliveryCall.
        DisposableUtils.cancelIfActive(deliveryCall)

        // Make actual request.
        deliveryCall =
            getOrderDetailsGraphQLService.fetchDeliveryOrderDetails(request, object : GraphQLCallback<GetDeliveryOrderDetailsResponseWrapper>() {
                // Details win over an error: a payload carrying both renders the details, and one
                // carrying neither shows the generic message.
                override fun onSuccess(result: GetDeliveryOrderDetailsResponseWrapper?) {
                    hideProgress()
                    val resultError = result?.deliveryOrderDetails?.error

                    val orderDetails: DeliveryOrderDetailsResponse? =
                        result?.deliveryOrderDetails?.deliveryOrderDetails

                    if (orderDetails != null) {
                        showDeliveryOrderDetails(orderDetails)
                    } else if (resultError != null) {
                        showErrorFor(resultError, true)
                    } else {
                        view.showToggle(resources.getString(R.string.something_went_wrong), true)
                    }
                }

                // A cancelled call, such as one replaced by a newer load or cancelled in
                // onDestroy, only hides progress, so a superseded request shows no error.
                override fun handleFailure(call: Call<BaseGraphQLResponse<GetDeliveryOrderDetailsResponseWrapper>>, error: Throwable) {
                    hideProgress()
                    if (!call.isCanceled) {
                        showErrorFor(error, true)
                    }
                }

                // Only the first protocol error is shown; an empty list just hides progress.
                override fun onProtocolErrors(protocolErrors: MutableList<GraphQLProtocolErrorResponse>) {
                    hideProgress()
                    if (!CollectionUtils.isEmpty(protocolErrors)) {
                        showErrorFor(protocolErrors[0], true)
                    }
                }
            })
    }

    /**
     * Fetches the popup order details.
     */
    private fun loadPopupOrderDetails() {
        val request = buildPopupOrderRequest()
        if (request == null) {
            view.showToggle(resources.getString(R.string.something_went_wrong), true)
            return
        }

        // Same flow as the delivery load, but with the popup function and showPopupOrderDetails;
        // sharing deliveryCall means a popup load cancels a pending delivery load and the reverse.
        showProgress()

        // Cancel any existing deliveryCall.
        DisposableUtils.cancelIfActive(deliveryCall)

        // Make actual request.
        deliveryCall =
            getOrderDetailsGraphQLService.fetchPopupOrderDetails(request, object : GraphQLCallback<GetPopupOrderDetailsResponseWrapper>() {
                override fun onSuccess(result: GetPopupOrderDetailsResponseWrapper?) {
                    hideProgress()
                    val resultError = result?.popupOrderDetails?.error

                    val orderDetails: PopupOrderDetailsResponse? =
                        result?.popupOrderDetails?.popupOrderDetails

                    if (orderDetails != null) {
                        showPopupOrderDetails(orderDetails)
                    } else if (resultError != null) {
                        showErrorFor(resultError, true)
                    } else {
                        view.showToggle(resources.getString(R.string.something_went_wrong), true)
                    }
                }

                override fun handleFailure(call: Call<BaseGraphQLResponse<GetPopupOrderDetailsResponseWrapper>>, error: Throwable) {
                    hideProgress()
                    if (!call.isCanceled) {
                        showErrorFor(error, true)
                    }
                }

                override fun onProtocolErrors(protocolErrors: MutableList<GraphQLProtocolErrorResponse>) {
                    hideProgress()
                    if (!CollectionUtils.isEmpty(protocolErrors)) {
                        showErrorFor(protocolErrors[0], true)
                    }
                }
            })

    }

    /**
     * Creates the GraphQL request for the delivery order details.
     */
    private fun buildOrderRequest(): GraphQLRequest? {
        // Get order details for endpoint.
        val operation: GetUserActivityDetailsOperation = GetUserActivityDetailsOperation()

        // Provide the function.
        val function: IGraphQLFunction =
            if (preferencesManager.getUserOrderCancellationDateFeatureFlag() == true)
                // The flag is compared with true, so a null flag value selects the plain function
                // below, the same as false.
                GetDeliveryOrderDetailsWithCanceledDateFunction()
            else {
                // Get order details for endpoint.
                GetDeliveryOrderDetailsFunction()
            }

        // Set the variables.
        return buildOrderDetailsVariables()?.let {
            // Reached only when orderId passed the emptiness check; the variables are then built a
            // second time from the same orderId for the request itself.
            GraphQLRequest.Builder(operation)
                .addFunction(function)
                .setVariables(buildOrderDetailsVariables())
                .build()
        }
    }

    /**
     * Creates the variables for the order details request.
     */
    private fun buildOrderDetailsVariables(): OrderDetailsVariablesRequest? {
        // Any orderId that StringUtils.isEmpty rejects yields null here, and each request builder
        // then returns null in turn.
        return if (!StringUtils.isEmpty(orderId)) {
            OrderDetailsVariablesRequest(
                GetOrderDetailsRequest(orderId)
            )
        } else null
    }

    /**
     * Creates the GraphQL request for the popup order details.
     */
    private fun buildPopupOrderRequest(): GraphQLRequest? {
        // Get order details for endpoint.
        val operation: GetUserActivityDetailsOperation = GetUserActivityDetailsOperation()

        // Provide the function.
        val function: IGraphQLFunction = GetPopupOrderDetailsFunction()

        // Set the variables.
        return if (buildOrderDetailsVariables() != null) {
            // Uses the same variables as the delivery request; the popup function has no
            // feature-flag variant.
            GraphQLRequest.Builder(operation)
                .addFunction(function)
                .setVariables(buildOrderDetailsVariables())
                .build()
        } else null
    }

    /**
     * Maps the delivery order details and shows their items, or an error if there are none.
     */
    private fun showDeliveryOrderDetails(orderDetails: DeliveryOrderDetailsResponse) {
        // The mapped model is stored before the items are checked, so shareOrder can read its
        // receipt data even when the item list turns out empty.
        this@OrderDetailsPresenter.orderDetails = orderDetailsModelMapper.mapDeliveryOrder(orderDetails)

        val itemList: List<OrderDetailsItem> = this@OrderDetailsPresenter.orderDetails!!.items

        // An empty item list is treated as an unusable order and shows the generic message instead
        // of an empty list.
        if (!CollectionUtils.isEmpty(itemList)) {
            view.showOrderItems(itemList)
        } else {
            view.showToggle(resources.getString(R.string.something_went_wrong), true)
        }
    }

    /**
     * Maps the mobile order details and shows their items, or an error if there are none.
     */
    private fun showMobileOrderDetails(orderDetails: MobileOrderDetailsResponse) {
        // The screen name is formatted from the account id, event id and request id, so this
        // screen is tracked only after a mobile order arrives.
        trackingManager.trackScreen(
            resources.getString(
                R.string.analytics_screen_mo_details,
                orderDetails.account.id, orderDetails.eventId, orderDetails.requestId
            )
        )

        // Track as cancellable.
        orderCode = orderDetails.id
        // orderCode and orderNumber are set only here; they are the two values
        // cancelPopupCafeOrder sends.
        orderNumber = orderDetails.lockVersion

        // Track the request id.
        orderId = orderDetails.requestId

        // orderId now holds the requestId, so showOrderTitle and the empty check in cancelOrder
        // use it; viewType is left at 0.
        this@OrderDetailsPresenter.orderDetails = mobileOrderDetailsModelMapper.map(orderDetails)

        val itemList: List<OrderDetailsItem> = this@OrderDetailsPresenter.orderDetails!!.items

        if (!CollectionUtils.isEmpty(itemList)) {
            view.showOrderItems(itemList)
        } else {
            view.showToggle(resources.getString(R.string.something_went_wrong), true)
        }
    }

    /**
     * Maps the popup order details and shows their items, or an error if there are none.
     */
    private fun showPopupOrderDetails(orderDetails: PopupOrderDetailsResponse) {
        // isFromPopup was read in loadFromBundle before this load started, so the mapper sees the
        // bundle's value.
        this@OrderDetailsPresenter.orderDetails = orderDetailsModelMapper.mapPopupOrder(orderDetails, isFromPopup)

        val itemList: List<OrderDetailsItem> = this@OrderDetailsPresenter.orderDetails!!.items

        if (!CollectionUtils.isEmpty(itemList)) {
            view.showOrderItems(itemList)
        } else {
            view.showToggle(resources.getString(R.string.something_went_wrong), true)
        }
    }

    /**
     * Fetches the order id to use in order to get the details and loads the view.
     */
    private fun loadFromBundle(bundle: Bundle) {
        // The request id is needed by both bundle-driven types, so it is checked before the type
        // is read.
        orderId = bundle.getString(
            OrderDetailsActivity.EXTRA_REQUEST_ID,
            null
        )
        val orderUnavailable = resources.getString(R.string.something_went_wrong)

        if (StringUtils.isEmpty(orderId)) {
            view.showToggle(orderUnavailable, true)
            return
        }

        // Handle order details differently for delivery versus popup orders.
        viewType = bundle.getInt(
            OrderDetailsActivity.EXTRA_ORDER_HISTORY_ITEM_TYPE,
            -1
        )

        // viewType keeps whatever getInt returned, including -1 for a missing type; it later
        // decides the branches in cancelOrder and openFeedbackForm. For example, type 1 with
        // request id "R7" tracks the popup screen for "R7" and starts a popup load.
        when (viewType) {
            // Delivery order.
            2 -> {
                trackingManager.trackScreen(resources.getString(R.string.analytics_screen_delivery_order_details, orderId))

                // Load the ui.
                loadDeliveryOrderDetails()
            }
            // Popup order.
            1 -> {
                trackingManager.trackScreen(resources.getString(R.string.analytics_screen_popup_order_details, orderId))

                // Set only for popup orders. The popup mapper reads it, and so does openFeedbackForm.
                isFromPopup = bundle.getBoolean(OrderDetailsActivity.EXTRA_HIDE_PRICE, false)

                // Load the ui.
                loadPopupOrderDetails()
            }
            else -> {
                // Unknown types, such as the -1 default, show the generic error and are logged
                // with their value.
                view.showToggle(orderUnavailable, true)
                pelteriaLogger.logInfoMessage("unexpected view type: $viewType")
            }
        }
    }

    /**
     * Loads a mobile order by the id passed in rather than by orderId; on success
     * showMobileOrderDetails overwrites orderId, orderCode and orderNumber.
     */
    private fun loadMobileOrderDetails(orderId: String?) {
        if (StringUtils.isEmpty(orderId)) {
            view.showToggle(resources.getString(R.string.something_went_wrong), true)
            return
        }

        // The id has already passed the emptiness check above when it is asserted non-null here.
        val request: GraphQLRequest = GraphQLRequestFactory.buildMobileOrderDetailsRequest(orderId!!)

        showProgress()

        // Disposes any earlier mobile load, so only the latest subscription updates the screen.
        DisposableUtils2.closeQuietly(mobileDetailsSubscription)

        // Make the call.
        mobileDetailsSubscription = mobileOrderDetailsGraphQLService.mobileOrderDetailsOnce(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<GetMobileOrderDetailsPayloadResponse>() {
                // observeOn delivers results on the Android main thread, so the view calls in
                // these callbacks run there.
                override fun onSuccess(response: GetMobileOrderDetailsPayloadResponse) {
                    hideProgress()

                    val orders = response.orders

                    // Only the first order is shown; a null or empty list falls back to the
                    // payload's error, which must then be present.
                    if (orders != null && !CollectionUtils.isEmpty(orders)) {
                        showMobileOrderDetails(orders[0]!!)
                    } else {
                        showErrorFor(response.error!!, true)
                    }
                }

                // Unlike the delivery callbacks there is no cancelled check here; a disposed
                // observer receives no callbacks, so a replaced load does not reach this.
                override fun onError(error: Throwable) {
                    hideProgress()
                    showErrorFor(error, true)
                }
            })
    }

    /**
     * The title is the current orderId: the bundle request id, or the mobile order's requestId
     * once loaded; nothing is shown while it is empty.
     */
    override fun showOrderTitle() {
        if (!StringUtils.isEmpty(orderId)) {
            val title = orderId
            view.showTitle(title!!)
        }
    }

    /**
     * Helper for handling the result from the feedback form.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int) {
        // Only requestCode 95 is handled; any other code is ignored entirely.
        if (requestCode == 95) {
            var completionData: UiMiriVanCompletion?

            // Set the result for the calling screen.
            view.setResult(53)

            // For request 95, result 53 is set, loading is dismissed and the popup details are
            // reloaded whatever resultCode is; that reload still needs a non-empty orderId.
            view.dismissLoading()

            // Reload the popup order details.
            loadPopupOrderDetails()

            // Only 41 and 42 show a completion; any other resultCode shows none, though the reload
            // above has already started.
            when (resultCode) {
                // Positive feedback.
                41 -> {
                    completionData = UiMiriVanCompletion(
                        R.drawable.image_happy_cone,
                        resources.getString(R.string.feedback_positive_title),
                        resources.getString(R.string.feedback_positive_content)
                    )
                    view.showCompletion(completionData)
                }
                // Negative feedback.
                42 -> {
                    completionData = UiMiriVanCompletion(
                        R.drawable.image_sad_cone,
                        resources.getString(R.string.feedback_negative_title),
                        resources.getString(R.string.feedback_negative_content)
                    )
                    view.showCompletion(completionData)
                }
            }
        }
    }

    override fun shareOrder() {
        // Copied to a local, so the null check and the reads below see one value of the field.
        val orderDetails = orderDetails

        // Open a share intent, so the user can share their order.
        if (orderDetails != null) {
            // A loaded model must carry both receiptTitle and receiptUrl, since both are asserted
            // non-null.
            val orderStatus = orderDetails.receiptTitle!!

            // The receipt title is used both as the intent's first argument and inside the
            // formatted subject.
            val shareSubject = resources.getString(R.string.view_receipt_from_pelteria, orderStatus)

            val shareIntent = shareManager.createShareIntent(orderStatus, orderDetails.receiptUrl!!, shareSubject)

            // Start the share activity.
            view.startChooser(shareIntent, null)
        }
    }

    override fun close() {
        view.close()
    }

    override fun hideKeyboard() {
        view.hideKeyboard()
    }

    override fun openFeedbackForm() {
        // With viewType 1 the form opens only when isFromPopup is true; any other type, including
        // 0 after a mobile load, always opens it.
        if (viewType == 1) {
            if (isFromPopup) {
                view.showFeedbackForm()
            }
        } else {
            view.showFeedbackForm()
        }
    }

    override fun onDestroy() {
        // Cancelling the call means its failure callback sees isCanceled and shows no error; the
        // two disposables are closed alongside it.
        DisposableUtils.cancelIfActive(deliveryCall)
        DisposableUtils2.closeQuietly(mobileDetailsSubscription)
        DisposableUtils2.closeQuietly(cancelSubscription)
    }

    override fun loadOrder(bundle: Bundle?) {
        // The screen title is set before the bundle is checked, so it shows even when loading
        // fails.
        view.showScreenTitle(resources.getString(R.string.order_details_title))

        if (bundle != null) {
            // The mobile flag takes precedence; a mobile load never reads EXTRA_REQUEST_ID or the
            // item type.
            if (bundle.getBoolean(OrderDetailsActivity.EXTRA_IS_MOBILE_ORDER, false)) {
                loadMobileOrderDetails(bundle.getString(OrderDetailsActivity.EXTRA_MOBILE_ORDER_ID, null))
            } else {
                loadFromBundle(bundle)
            }
        } else {
            view.showToggle(resources.getString(R.string.something_went_wrong), true)
        }
    }

    override fun cancelOrder() {
        // Both branches need orderId; after a mobile load it holds the requestId, so this check
        // also guards mobile cancels.
        if (StringUtils.isEmpty(orderId)) {
            view.showToggle(resources.getString(R.string.something_went_wrong), true)
        } else {
            // Only viewType 2 cancels through the delivery API; 1, 0 and -1 all go to
            // cancelPopupCafeOrder.
            if (viewType == 2) {
                showProgress()
                val result =
                    tortaTecManager.cancelDeliveryOrder(orderId!!)

                // Process the result.
                cancelSubscription = result.subscribe { response: CancelDeliveryOrderResponse?, error: Throwable? ->
                    val resultError = response?.error
                    val deliveryOrder = response?.deliveryOrder

                    // The callback receives a response or an error; progress is hidden in both
                    // cases before branching.
                    hideProgress()
                    when {
                        // A transport error shows only the generic message. Otherwise a server
                        // error message is shown, the cancellation is logged when a delivery order
                        // is returned, and the details are still reloaded.
                        error != null -> {
                            // No reload follows a transport error, so the screen keeps the details
                            // it already shows.
                            view.showToggle(resources.getString(R.string.something_went_wrong), true)
                        }
                        else -> {
                            if (resultError != null) {
                                // The result's presence implies a server error. The analytics call
                                // below is skipped when deliveryOrder is null.
                                view.showToggle(resultError.message!!, true)
                            }

                            // Log that the transaction was actually cancelled.
                            deliveryOrder?.let { firebaseAnalyticsManager.logCancelOrder(it.requestId) }

                            // Reload the order details.
                            loadDeliveryOrderDetails()
                        }
                    }
                }
            } else {
                // orderCode is set only by showMobileOrderDetails, so this does nothing unless a
                // mobile order has been shown.
                cancelPopupCafeOrder()
            }
        }
    }

    override fun openContactForm(url: String) {
        view.openContactForm(url)
    }

    private fun cancelPopupCafeOrder() {
        // Returns without sending anything while orderCode is null.
        orderCode?.let { code ->
            launch(launchContext()) {
                // The order number is sent as text: an orderNumber of 7 becomes "7", and a missing
                // one becomes "0".
                val result =
                    cancelMobileOrderUseCase(code, (orderNumber ?: 0).toString())

                // The block given to execute reloads the mobile order using orderCode, which is
                // the mobile order's id rather than the id taken from the bundle.
                execute(
                    result,
                    {
                        // Reload the order.
                        loadMobileOrderDetails(orderCode)
                    }
                )
            }
        }
    }
}
