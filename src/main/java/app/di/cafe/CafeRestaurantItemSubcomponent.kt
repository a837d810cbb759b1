package app.di.cafe

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.cafe_restaurant.CafeRestaurantItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Dagger Android subcomponent that injects dependencies into a CafeRestaurantItemView. Its builder
 * lets the injector framework create the subcomponent for each inject call.
 */
@Subcomponent
interface CafeRestaurantItemSubcomponent : AndroidInjector<CafeRestaurantItemView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CafeRestaurantItemView>()

}
