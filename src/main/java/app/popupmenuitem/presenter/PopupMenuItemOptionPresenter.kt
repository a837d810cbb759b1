package app.popupmenuitem.presenter

import app.menu.MenuItemOption

/**
 * bindData must run first, because onOptionToggled changes the bound option.
 */
interface PopupMenuItemOptionPresenter {
    /**
     * User toggled option
     */
    fun onOptionToggled()

    /**
     * Binds data into presenter
     */
    fun bindData(data: MenuItemOption)
}
