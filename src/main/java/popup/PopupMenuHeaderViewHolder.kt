package popup

import app.popupmenu.model.UiPopupMenuHeader
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_header.PopupMenuHeaderView

/**
 * Hands the pop-up vendor menu's header data to its view.
 */
class PopupMenuHeaderViewHolder(private val view: PopupMenuHeaderView) : BaseViewHolder<UiPopupMenuHeader>(view) {

    override fun bind(data: UiPopupMenuHeader) {
        view.bindData(data)
    }
}
