/*
 * Contract for the daily events screen: showing events, empty-state reasons, promotions and
 * messages, and navigating to menus, carts and orders. It extends BaseView, and the menu openers
 * take restaurant, event and vendor IDs plus an image URL.
 */
package app.dailyevents

import app.dailyevents2.UiEmptyDailyEvents
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.DailyEventsNavArgs
import allalor.BaseView

interface DailyEventsView : BaseView {

    fun showErrorMessage(message: String)

    fun scrollToTop()

    fun openOrderDetails(orderId: String, hidePrice: Boolean)

    fun showDailyEvents(args: DailyEventsNavArgs)

    fun openDeliveryCart()

    fun openCafeMenu(restaurantId: Long, eventId: Long, eventVendorId: Long, restaurantImageUrl: String)

    fun openPopupMenu(restaurantId: Long, eventId: Long, eventVendorId: Long, restaurantImageUrl: String)

    fun showSuccessMessage(message: String)

    fun openPopupCart()

    fun trackScreen()

    fun reload()

    fun openPopupOrder(orderId: String)

    fun onDiscountsFabClicked()

    fun dismiss()

    fun checkForRelogin()

    fun openDeliveryMenu(restaurantId: Long, eventId: Long, restaurantName: String)

    /**
     * Returns an RxJava 3 Observable, so callers subscribe to tab reselections instead of
     * receiving a callback.
     */
    fun menusTabReselections(): io.reactivex.rxjava3.core.Observable<Int>

    fun stopRefreshing()

    fun onClose()

    fun showDiscountsFabVisibility()

    fun showEmptyEventsReason(reason: UiEmptyDailyEvents.EmptyEventsReason)

    fun showPromotion(reason: UiEmptyDailyEvents.EmptyEventsReason?)

}
