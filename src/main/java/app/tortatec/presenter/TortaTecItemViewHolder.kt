/*
 * List view holder for a cart entry that hands each bound TortaTecItem to the wrapped
 * TortaTecItemView's updateItem.
 */
package app.tortatec.presenter

import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_item.TortaTecItemView
import tortatec.model.TortaTecItem

class TortaTecItemViewHolder(private val view: TortaTecItemView) :
    BaseViewHolder<TortaTecItem>(view) {

    override fun bind(data: TortaTecItem) {
        view.updateItem(data)
    }
}
