/*
 * List holder for a pickup info entry; binding only forwards the data to the wrapped
 * PopupOrderPickupInfoView's bind method.
 */
package app.di.factory

import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.order_pickup_info.PopupOrderPickupInfoView
import tortatec.model.PopupOrderPickupInfo

class PopupOrderPickupInfoViewHolder(
    private val view: PopupOrderPickupInfoView
) : BaseViewHolder<PopupOrderPickupInfo>(view) {

    fun bindData(data: PopupOrderPickupInfo) {
        view.bind(data)
    }

}
