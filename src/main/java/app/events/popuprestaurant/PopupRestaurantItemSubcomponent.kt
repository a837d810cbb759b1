/*
 * Declares the Dagger subcomponent for the popup restaurant cards of the daily events list.
 */
package app.events.popuprestaurant

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.popup_restaurant.PopupRestaurantItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Lets dagger.android inject one PopupRestaurantItemView instance through the builder.
 */
@Subcomponent
interface PopupRestaurantItemSubcomponent : AndroidInjector<PopupRestaurantItemView> {

    /**
     * The builder is handed the view and builds the subcomponent that fills that view's injected
     * members.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PopupRestaurantItemView>()
}
