/*
 * Declares a Dagger Android injector for DeliveryRestaurantItemView, with the abstract builder
 * Dagger uses to create it.
 */
package app.events.deliveryrestaurant

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.delivery_restaurant.DeliveryRestaurantItemView
import dagger.android.AndroidInjector

interface DeliveryRestaurantItemInjector : AndroidInjector<DeliveryRestaurantItemView> {
    abstract class Builder : AndroidInjector.Builder<DeliveryRestaurantItemView>()
}
