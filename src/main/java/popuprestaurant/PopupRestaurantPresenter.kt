package popuprestaurant

import app.dailyevents2.UiPopupRestaurant

/**
 * selectItem binds the card to a restaurant; onClicked opens it.
 */
interface PopupRestaurantPresenter {
    fun selectItem(data: UiPopupRestaurant)
    fun onClicked()
}
