/*
 * Drives the order history screen by fetching an OrderHistoryModel from the user-data provider and
 * observing its items, empty state and load status as LiveData tied to the view's lifecycle. Those
 * values are mapped onto view calls. A reload happens on the first onStart, on cart updates and on
 * refreshes, and also on start, verification and valid-order callbacks from the listeners
 * registered in init. Rx subscriptions share one CompositeDisposable, and listeners stay
 * registered for the object's life. The owner must call clearDisposables and unregisterListeners
 * to stop them.
 */
package app.di.orders

import app.common.pair.AnalyticsEvent
import android.content.res.Resources
import androidx.lifecycle.Observer
import app.api2.CartApi
import app.popup.TortaTecItemsRelation
import com.qualafen.pelteria.R
import com.qualafen.pelteria.manager.enrollment.EnrollmentManager
import app.coupons.CouponsView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.logging.RemoteLogger
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.observers.DisposableObserver
import ordermodel.OrderHistoryModel
import orderitems.Item
import androidx.paging.PagedList
import phoneverify.PhoneVerifier
import phoneverify.PhoneVerifierImpl
import app.mirivan.MiriVanContract
import app.result.ResultStatus
import io.reactivex.rxjava3.kotlin.addTo
import app.extensions.observeOnMainObservable
import app.extensions.observeOnMainSingle
import app.order.session.SessionManager
import tracking2.AnalyticsTracker
import userdata.UserDataProvider

class OrderHistoryPresenterImpl(
        private val view: OrderHistoryView,
        private val parentPresenter: CouponsView,
        private val orderHistoryRepository: UserDataProvider,
        private val verificationManager: PhoneVerifier,
        private val miriVanManager: MiriVanContract,
        private val accountManager: SessionManager,
        private val enrollmentManager: EnrollmentManager,
        private val tortaTecManager: CartApi,
        private val disposables: CompositeDisposable,
        private val trackingManager: AnalyticsTracker,
        private val resources: Resources,
        private val pelteriaLogger: RemoteLogger
) : OrderHistoryPresenter, SessionManager.SessionListener, MiriVanContract.StateListener,
        PhoneVerifierImpl.VerifyListener, EnrollmentManager.LoadingListener, EnrollmentManager.ActionListener {

    /**
     * Current data set, null until the first load and replaced on each load; keeping it lets the
     * next load detach its observers first, so an old set cannot keep driving the view.
     */
    private var orderHistoryModel: OrderHistoryModel? = null

    /**
     * Registration happens once, at construction; unregisterListeners removes exactly these five
     * registrations.
     */
    init {
        verificationManager.addVerifyListener(this)
        miriVanManager.addStateListener(this)
        accountManager.addListener(this)
        enrollmentManager.addLoadingListener(this)
        enrollmentManager.addActionListener(this)
    }

    /**
     * Any cart message reloads the current data, not a server reload, and a stream error is
     * logged and the cart is observed again. A new subscription is added on every onStart.
     */
    private fun observeCart() {
        tortaTecManager
                .observeCart()
                .observeOnMainObservable()
                .subscribeWith(object : DisposableObserver<TortaTecItemsRelation>() {
                    override fun onComplete() {}

                    override fun onNext(t: TortaTecItemsRelation) {
                        loadOrderHistory(false)
                    }

                    override fun onError(e: Throwable) {
                        pelteriaLogger.logError(
                                "rx_java_error",
                                e,
                                AnalyticsEvent("observable_name", "cart_stream"),
                                AnalyticsEvent("scene_name", "daily_events"))
                        // Builds a fresh chain through the same method, so a stream that keeps
                        // failing is resubscribed once per error.
                        observeCart()
                    }
                })
                .addTo(disposables)
    }

    /**
     * Every call fetches a new model from getUserData; reloadFromServer does not change what is
     * fetched and is only carried into onLoadStateChanged to filter statuses.
     */
    private fun loadOrderHistory(reloadFromServer: Boolean) {
        // Remove any listeners to old model
        orderHistoryModel?.removeObservers(view)

        // Get new dataset
        val newDataSet = orderHistoryRepository.getUserData()
        // Observers use the view as lifecycle owner, so LiveData delivers only while the view is
        // at least started and drops them when it is destroyed.
        newDataSet.items().observe(view, Observer(::onItemsChanged))
        newDataSet.emptyState().observe(view, Observer(::onEmptyStateChanged))
        // The lambda captures this newDataSet and flag, so each status is checked against the
        // model that produced it, not against whatever model is current.
        newDataSet.loadStatus().observe(view, Observer { onLoadStateChanged(newDataSet, reloadFromServer, it) })

        // Set new dataset
        orderHistoryModel = newDataSet
    }

    private fun onItemsChanged(items: PagedList<Item>) {
        view.showOrderItems(items)
    }

    /**
     * A true value shows the plate image with the empty-history text; false hides the empty-state
     * message.
     */
    private fun onEmptyStateChanged(isEmpty: Boolean) {
        if (isEmpty) {
            view.showEmptyState(
                    imageRes = R.drawable.empty_plate,
                    title = resources.getString(R.string.empty_order_history)
            )
        } else {
            view.hideEmptyState()
        }
    }

    /**
     * A null empty-state value counts as not empty. For example, with a non-empty list, code 3
     * shows the retry state, then hides loading and shows the status; code 0 after
     * refreshWithSpinner returns early, so hideLoading is skipped; code 0 after a plain load hides
     * loading.
     */
    private fun onLoadStateChanged(dataSet: OrderHistoryModel, reloadFromServer: Boolean, resultStatus: ResultStatus) {
        // Ignored while the list is empty, and for code 0 when reloading from the server
        if (dataSet.emptyState().value == true || (resultStatus.code == 0 && reloadFromServer)) {
            return
        }

        // Failed load
        if (resultStatus.code == 3) {
            // Unlike the empty-list state, this one also gets a try-again button label.
            view.showEmptyState(
                    imageRes = R.drawable.img_sad_plate,
                    title = resources.getString(R.string.unable_to_load),
                    button = resources.getString(R.string.try_again)
            )
        }

        view.hideLoading()
        view.showStatus(resultStatus)
    }

    /**
     * Adds a new subscription on each call. It scrolls only for the orders action id, and unlike
     * the cart stream it does not resubscribe after logging an error.
     */
    private fun observeNavigationReselection() {
        parentPresenter.observeCytaLix()
                .observeOnMainObservable()
                .subscribeWith(object : DisposableObserver<Int>() {
                    override fun onComplete() {}

                    override fun onNext(t: Int) {
                        if (t == R.id.action_orders) {
                            view.scrollToTop()
                        }
                    }

                    override fun onError(e: Throwable) {
                        pelteriaLogger.logError(
                                "rx_java_error",
                                e,
                                AnalyticsEvent("observable_name", "navigation_item_reselection_stream"),
                                AnalyticsEvent("scene_name", "daily_events"))
                    }
                })
                .addTo(disposables)
    }

    /**
     * Public but not declared in OrderHistoryPresenter; passes straight to the view.
     */
    fun scrollToBottom() {
        view.scrollToBottom()
    }

    override fun onGenerateError(error: Throwable?) {}

    override fun onError(error: Throwable?) {}

    override fun openOrderDetails(requestId: String, orderHistoryItemType: Int, hidePrice: Boolean) {
        parentPresenter.openOrderDetails(requestId, orderHistoryItemType, hidePrice)
    }

    override fun openFeedbackForm(requestId: String) {
        parentPresenter.openFeedback(requestId)
    }

    /**
     * Only asks the repository to refresh; it neither swaps the model nor reattaches observers
     * here.
     */
    fun clearCache() {
        orderHistoryRepository.refresh()
    }

    /**
     * Reloads the order history, pull-to-refresh style
     */
    override fun refreshWithSpinner() {
        // Clears any empty or error message before reloading; passing true makes a code 0 status
        // skip hideLoading.
        view.hideEmptyState()
        loadOrderHistory(true)
    }

    override fun onOrdersReloaded() {
        view.hideEmptyState()
        loadOrderHistory(false)
    }

    /**
     * Loads only when no model exists yet, so later starts keep the current model and its
     * observers, while both stream subscriptions are added again on each start.
     */
    override fun onStart() {
        if (orderHistoryModel == null) {
            loadOrderHistory(false)
        }

        observeNavigationReselection()
        observeCart()

        trackingManager.trackScreen(resources.getString(R.string.analytics_screen_order_history))
    }

    /**
     * Calls the parent's openRewardsInfo. Subscriptions stay active until clearDisposables is called.
     */
    override fun onStop() {
        parentPresenter.openRewardsInfo()
    }

    override fun clearDisposables() {
        // clear disposes every current subscription but leaves the container usable, so a later
        // onStart can subscribe again.
        disposables.clear()
    }

    /**
     * Unregisters the listeners registered on creation
     */
    override fun unregisterListeners() {
        verificationManager.removeVerifyListener(this)
        miriVanManager.removeStateListener(this)
        accountManager.removeListener(this)
        enrollmentManager.removeLoadingListener(this)
        enrollmentManager.removeActionListener(this)
    }

    override fun onLoadStarted() {
        loadOrderHistory(false)
    }

    override fun onActionStarted() {
        loadOrderHistory(false)
    }

    /**
     * The finish callbacks here and in onActionFinished do nothing; only the start and success
     * callbacks trigger a reload.
     */
    override fun onLoadFinished(success: Boolean, error: Throwable?) { }

    override fun onGenerateSuccess() {
        loadOrderHistory(false)
    }

    override fun onActionFinished(success: Boolean, error: Throwable?) { }

    /**
     * Ignores the validOrder argument and asks the session manager instead, reloading only when it
     * reports a valid order.
     */
    override fun onChanged(validOrder: Boolean) {
        if (accountManager.hasValidOrder()) {
            loadOrderHistory(false)
        }
    }

    override fun onVerified() {
        loadOrderHistory(false)
    }

    /**
     * Each call sends a new code. The outcome is reported through the parent presenter as a
     * success or failure message, with the text read from resources when the result arrives.
     */
    override fun resendVerificationSms() {
        resources.let { res ->
            verificationManager.sendVerificationCode()
                    .observeOnMainSingle()
                    .subscribeWith(object : DisposableSingleObserver<String>() {
                        override fun onSuccess(t: String) {
                            parentPresenter.showSuccessMessage(res.getString(R.string.verify_text_send_success))
                        }

                        override fun onError(e: Throwable) {
                            parentPresenter.showErrorMessage(res.getString(R.string.verify_text_send_failure))
                        }
                    })
                    .addTo(disposables)
        }
    }
}
