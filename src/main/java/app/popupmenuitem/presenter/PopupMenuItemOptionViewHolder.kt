/*
 * List view holder for one menu item option. Each bind forwards the MenuItemOption to the wrapped
 * PopupMenuItemOptionView's bind.
 */
package app.popupmenuitem.presenter

import app.menu.MenuItemOption
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.option.PopupMenuItemOptionView

class PopupMenuItemOptionViewHolder(private val view: PopupMenuItemOptionView) : BaseViewHolder<MenuItemOption>(view) {
    override fun bind(data: MenuItemOption) {
        view.bind(data)
    }
}
