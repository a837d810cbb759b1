package popupmenu

import app.menu.MenuItemSingleOption
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.PopupMenuItemFragmentArgs

/**
 * PopupMenuModule returns PopupMenuItemPresenterImpl under this type, so calls made through it
 * reach that presenter.
 */
interface PopupMenuView {
    /**
     * Will show loading in the view.
     */
    fun showLoading()

    /**
     * Will hide any loading being shown.
     */
    fun hideLoading()

    /**
     * Will show an empty state for the view.
     */
    fun showEmptyState()

    /**
     * Will hide the shown empty state.
     */
    fun hideEmptyState()

    fun showError()

    /**
     * Will set the button add to cart to be enabled or not.
     */
    fun setAddButtonEnabled(enabled: Boolean)

    /**
     * Will dismiss the view entirely.
     */
    fun dismiss()

    fun showPaymentItem(item: MenuItemSingleOption)

    /**
     * Will show a confirmation to the user that signals the result of a dish that was added to the
     * cart.
     */
    fun showConfirmation(showView: Boolean, message: String)
    /**
     * Opens the popup menu item screen with the given navigation args.
     */
    fun showPopupMenuItem(args: PopupMenuItemFragmentArgs)

    fun refresh()
}
