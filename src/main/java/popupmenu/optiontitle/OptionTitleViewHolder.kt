/*
 * List view holder that passes each MenuItemOptionTitle, together with the expand listener given
 * at construction, to the item view to bind. The same listener is used for every item this holder
 * binds.
 */
package popupmenu.optiontitle

import app.menu.MenuItemOptionTitle
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.option_title.PopupMenuItemOptionTitleView

class OptionTitleViewHolder(private val view: PopupMenuItemOptionTitleView,
                            private val onOptionTitleItemClickListener: OptionExpandView) :
    BaseViewHolder<MenuItemOptionTitle>(view) {

    override fun bind(data: MenuItemOptionTitle) {
        view.bind(data = data, onOptionTitleItemClickListener = onOptionTitleItemClickListener)
    }
}
