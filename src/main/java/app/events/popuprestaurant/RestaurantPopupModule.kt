package app.events.popuprestaurant

import popuprestaurant.PopupRestaurantPresenter

/**
 * Hands out the injected implementation under its interface, so the row view depends only on
 * PopupRestaurantPresenter.
 */
class RestaurantPopupModule {

    fun providePresenter(presenter: RestaurantPopupData): PopupRestaurantPresenter {
        return presenter
    }
}
