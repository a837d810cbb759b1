/*
 * Declares the callbacks a menu screen offers its presenter: loading, errors, the popup menu
 * opened with fragment arguments, the empty state, refresh and cart changes.
 */
package app.menu2

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.PopupMenuV2FragmentArgs

interface MenuView {

    fun hideLoading()
    fun showLoading()
    fun showError(title: String, message: String)
    fun showPopupMenu(args: PopupMenuV2FragmentArgs)
    fun hidePopupMenu()
    fun showEmptyState()
    fun refreshMenu()
    fun addItemToCart(itemId: Long, optionId: Int, status: Boolean, itemIncrease: Boolean)
}
