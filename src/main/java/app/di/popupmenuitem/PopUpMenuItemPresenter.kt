package app.di.popupmenuitem

import app.menu.MenuItemSingleOption

/**
 * The option-group card of the pop-up menu item screen (PopUpMenuItemSingleOptionView).
 */
interface PopUpMenuItemPresenter {

    /**
     * Redraws the group's choices from their current selection, keeping the card's layout.
     */
    fun setOptionsOnly(option: MenuItemSingleOption)
}
