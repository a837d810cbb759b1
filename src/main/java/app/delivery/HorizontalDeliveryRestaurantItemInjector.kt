package app.delivery

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.delivery_restaurant.HorizontalDeliveryRestaurantItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injector of one delivery restaurant card of the horizontal delivery carousel.
 */
@Subcomponent
interface HorizontalDeliveryRestaurantItemInjector : AndroidInjector<HorizontalDeliveryRestaurantItemView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<HorizontalDeliveryRestaurantItemView>()
}
