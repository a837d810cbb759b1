/*
 * Contract for showing an option title and handling its click.
 */
package popupmenu.optiontitle

import app.menu.MenuItemOptionTitle

interface OptionTitlePresenter {

    fun showTitle(data: MenuItemOptionTitle)
    fun onOptionClick(data: MenuItemOptionTitle)
}
