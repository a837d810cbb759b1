/*
 * Presenter contract of the item screen's header row, which receives a MenuItemHeader.
 */
package app.menuitem.header

import app.menu.MenuItemHeader

interface HeaderPresenter {
    fun bind(data: MenuItemHeader)
}
