package app.di.cafe

import app.dailyevents2.UiCafeRestaurant
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.cafe_restaurant.CafeRestaurantItemView

/**
 * List view holder for cafe restaurants that passes each bound UiCafeRestaurant straight to its
 * CafeRestaurantItemView and does no other work itself.
 */
class CafeRestaurantViewHolder(private val view: CafeRestaurantItemView) : BaseViewHolder<UiCafeRestaurant>(view) {

    override fun bind(data: UiCafeRestaurant) {
        view.bindViews(data)
    }

}
