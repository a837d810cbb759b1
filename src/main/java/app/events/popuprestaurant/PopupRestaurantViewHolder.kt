/*
 * Binds a pop-up restaurant row by handing each UiPopupRestaurant straight to the item view's
 * selectItem, keeping no state here.
 */
package app.events.popuprestaurant

import app.dailyevents2.UiPopupRestaurant
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.popup_restaurant.PopupRestaurantItemView

class PopupRestaurantViewHolder(private val view: PopupRestaurantItemView) : BaseViewHolder<UiPopupRestaurant>(view) {

    override fun bind(data: UiPopupRestaurant) {
        view.selectItem(data)
    }
}
