/*
 * Feeds the horizontal delivery view in two stages and forwards item taps to the parent
 * daily-events presenter. showData stores the container, clears the view and shows only
 * restaurants; orders follow on the first updateRestaurantHeight after each showData, tracked by
 * ordersSent. showData must run before updateRestaurantHeight, since data is lateinit and reading
 * it earlier throws. Each showData also renews a single subscription to tab reselections that
 * scrolls the view to the top.
 */
package app.events.horizontaldelivery

import app.common.pair.AnalyticsEvent
import app.dailyevents.DailyEventsView
import app.dailyevents2.DeliveryItem.DeliveryType
import app.dailyevents2.UiDeliveryRestaurant
import app.dailyevents2.UiHorizontalDeliveryContainer
import app.dailyevents2.UiOrderPlaced
import app.extensions.observeOnMainObservable
import app.logging.RemoteLogger
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer

class HorizontalDeliveryPresenterImpl(
        private val view: HorizontalDeliveryView,
        private val parentPresenter: DailyEventsView,
        private val pelteriaLogger: RemoteLogger
): HorizontalDeliveryPresenter {

    private lateinit var data: UiHorizontalDeliveryContainer
    private var ordersSent = false
    private var navigationDisposable: Disposable? = null

    override fun openRestaurant(restaurantId: Long, eventId: Long, restaurantName: String) {
        parentPresenter.openDeliveryMenu(restaurantId, eventId, restaurantName)
    }

    override fun showData(data: UiHorizontalDeliveryContainer) {
        this.data = data
        ordersSent = false
        view.clearItems()

        // An item must carry both the RESTAURANT tag and the UiDeliveryRestaurant class; any item
        // where the two disagree is dropped.
        val restaurants = data.deliveryItems.filter {
            it.deliveryType == DeliveryType.RESTAURANT && (it is UiDeliveryRestaurant)
        }.map { it as UiDeliveryRestaurant }

        view.showRestaurants(restaurants)

        subscribeNavigationReselection()
    }

    // scrolls the list back to the top on every emission of the reselection stream
    private fun subscribeNavigationReselection() {
        // Disposing first keeps at most one live subscription when showData is called repeatedly,
        // since onSubscribe replaces the stored disposable.
        navigationDisposable?.dispose()

        parentPresenter.menusTabReselections()
                .observeOnMainObservable()
                .subscribe(object: Observer<Int> {
                    override fun onComplete() {}
                    override fun onSubscribe(disposable: Disposable) { navigationDisposable = disposable }

                    override fun onNext(count: Int) { view.scrollToTop() }

                    // The error ends the stream, so reselection scrolling stops until the next
                    // showData subscribes again.
                    override fun onError(e: Throwable) {
                        pelteriaLogger.logError(
                                "rx_java_error",
                                e,
                                AnalyticsEvent("observable_name", "navigation_item_reselection_stream"),
                                AnalyticsEvent("scene_name", "horizontal_delivery_container")
                        )
                    }
                })
    }

    override fun openOrder(orderId: String) {
        parentPresenter.openOrderDetails(orderId, false)
    }

    /**
     * Example: items [R1, O1, R2]; showData shows [R1, R2], then updateRestaurantHeight(300) sets
     * the height and shows [O1]; a later call with 320 only updates the height.
     */
    override fun updateRestaurantHeight(height: Int) {
        view.setRestaurantHeightSpec(height)

        if (!ordersSent) {
            val orders = data.deliveryItems.filter {
                it.deliveryType == DeliveryType.ORDER_PLACED && (it is UiOrderPlaced)
            }.map { it as UiOrderPlaced }

            view.showOrders(orders)

            ordersSent = true
        }
    }
}
