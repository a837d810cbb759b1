/*
 * List view holder that passes each bound menu item straight to its popup menu item view, which
 * does the actual binding.
 */
package app.menu.di

import app.popupmenu.model.UiPopupMenuItem
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_item.PopupMenuItemListItemView

class MenuItemViewHolder(private val view: PopupMenuItemListItemView) : BaseViewHolder<UiPopupMenuItem>(view) {

    override fun bind(data: UiPopupMenuItem) {
        view.bind(data)
    }
}
