package popuprestaurant

import app.dailyevents2.UiPopupRestaurant
import app.ui.layout.Margins

/**
 * Card of one pop-up restaurant in the day's events; the mobile-ordering label shows only when
 * the restaurant takes orders ahead.
 */
interface PopupRestaurantView {
    fun setMargins(margins: Margins)
    fun render(data: UiPopupRestaurant)
    fun showMobileOrdering(mobileOrderingTime: String)
    fun hideMobileOrdering()
}
