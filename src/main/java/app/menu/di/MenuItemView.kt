/*
 * Display operations a menu item row offers its presenter. Each optional part has a set method
 * that shows content and a hide method used when the item lacks that content.
 */
package app.menu.di

import app.popupmenu.model.UiPopupMenuOptionGroup

interface MenuItemView {

    fun refreshOrderingState()

    fun setTitle(title: String)

    fun setSubtitle(subtitle: String)

    fun hideSubtitle()

    fun setDescription(description: String)

    fun hideDescription()

    fun setSpecialInstructions(instructions: String)

    fun hideSpecialInstructions()

    fun setQuantity(quantity: String)

    fun hideQuantity()

    fun setOptionGroups(items: List<UiPopupMenuOptionGroup>)

    fun hideOptionGroups()

    fun showOrderButton()

    fun hideOrderButton()
}
