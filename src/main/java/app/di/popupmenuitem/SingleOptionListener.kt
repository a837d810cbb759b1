package app.di.popupmenuitem

import app.menu.MenuItemSingleOption

/**
 * Told when the selection (or the expanded state) of an option group changes.
 */
interface SingleOptionListener {
    fun onOptionSelected(data: MenuItemSingleOption)
}
