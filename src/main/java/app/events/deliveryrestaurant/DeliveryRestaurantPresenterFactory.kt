/*
 * Returns the given implementation unchanged, typed as the DeliveryRestaurantPresenter interface.
 */
package app.events.deliveryrestaurant

class DeliveryRestaurantPresenterFactory {
    fun createPresenter(presenter: DeliveryRestaurantPresenterImpl): DeliveryRestaurantPresenter {
        return presenter
    }
}
