package header

import app.menu.MenuItemHeader
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.header.PopupMenuItemHeaderView

/**
 * Hands the header row's data to its view, which looks up its children and asks its presenter.
 */
class HeaderViewHolder(private val view: PopupMenuItemHeaderView) : BaseViewHolder<MenuItemHeader>(view) {

    override fun bind(data: MenuItemHeader) {
        view.bindViews(data)
    }
}
