/*
 * Adapts PopupMenuSectionTitleItemView to the shared list view holder and passes each bound
 * section title model straight to the view's own bind.
 */
package app.di.menusection

import app.popupmenu.model.UiPopupMenuSectionTitle
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_section_title.PopupMenuSectionTitleItemView

class SectionTitleViewHolder(private val view: PopupMenuSectionTitleItemView) :
	BaseViewHolder<UiPopupMenuSectionTitle>(view) {
	override fun bind(data: UiPopupMenuSectionTitle) {
		view.bind(data)
	}
}
