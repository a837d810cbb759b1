/*
 * Actions a menu item row hands to its presenter.
 */
package app.menu.di

import app.popupmenu.model.UiPopupMenuItem

interface MenuItemContract {

    fun handleClick()

    fun bindData(data: UiPopupMenuItem)

    fun onAttachedToWindow()
}
