package app.dailyevents

import app.dailyevents2.UiEmptyDailyEvents
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.DailyEventsNavArgs
import allalor.BaseView

/**
 * Ids are passed as Long and eventState as a raw String; implementations receive them unchanged
 * from the presenter.
 */
interface DailyEventsView : BaseView {

    fun showMessage(message: String)

    fun clearSelection()

    fun setFavorite(itemId: String, favorite: Boolean)

    fun showDailyEvents(args: DailyEventsNavArgs)

    fun showRetry()

    fun showPlacedOrder(eventId: Long, restaurantId: Long, menuItemId: Long, eventState: String)

    fun showOrderConfirmation(orderId: Long, mobileOrderNumber: Long, popupScheduleId: Long, restaurantImageUrl: String)

    fun showTitle(title: String)

    fun hideRetry()

    fun showLoading()

    fun navigateBack()

    fun openPopupOrder(orderId: String)

    fun showCheckout()

    fun dismiss()

    fun showEmptyState()

    fun showEventDetails(eventId: Long, restaurantId: Long, eventState: String)

    fun observeCartCount(): io.reactivex.rxjava3.core.Observable<Int>

    fun refreshMenu()

    fun onClose()

    fun showDiscountsFabVisibility()

    /**
     * Both this and showPromotion take the same reason type, so the caller chooses which
     * presentation applies.
     */
    fun showEmptyEventsReason(reason: UiEmptyDailyEvents.EmptyEventsReason)

    fun showPromotion(reason: UiEmptyDailyEvents.EmptyEventsReason?)

}
