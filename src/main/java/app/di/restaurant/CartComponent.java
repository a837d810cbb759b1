package app.di.restaurant;

import com.qualafen.pelteria.ui.order_details.list.view.restaurant_details.RestaurantDetailsItemView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger2 component which dictates what to inject and what to provide
 */
@Subcomponent(modules = RestaurantDetailsModule.class)
public interface CartComponent extends AndroidInjector<RestaurantDetailsItemView> {


    @Subcomponent.Builder
    abstract class RestaurantDetailsBuilder extends AndroidInjector.Builder<RestaurantDetailsItemView> {

    }
}
