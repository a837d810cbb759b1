package app.provider.menu

import app.popupmenu.model.UiPopupMenuOptionGroup
import app.ui.layout.Margins

/**
 * One option group row under a pop-up menu item: its title and chosen options, and its margins.
 */
interface PopupMenuOptionGroupView {
    fun showOptionGroup(data: UiPopupMenuOptionGroup)
    fun setMargins(margins: Margins)
}
