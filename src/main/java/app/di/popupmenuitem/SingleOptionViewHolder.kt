package app.di.popupmenuitem

import app.menu.MenuItemSingleOption
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.single_option.PopUpMenuItemSingleOptionView

/**
 * Binds a single-option row with the listener the adapter held when the holder was created.
 */
class SingleOptionViewHolder(
    private val view: PopUpMenuItemSingleOptionView,
    private val singleOptionListener: SingleOptionListener
) : BaseViewHolder<MenuItemSingleOption>(view) {

    override fun bind(data: MenuItemSingleOption) {
        view.bind(data, singleOptionListener)
    }
}
