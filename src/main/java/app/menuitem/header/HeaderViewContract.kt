package app.menuitem.header

import app.menu.MenuItemHeader

/**
 * The item screen's top row (PopupMenuItemHeaderView).
 */
interface HeaderViewContract {
    fun bind(data: MenuItemHeader)
}
