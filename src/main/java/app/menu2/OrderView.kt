/*
 * Declares what an ordering screen shows for its presenter: progress, popup menu entries, an empty
 * view, one item's order summary, dialogs, messages and the cart, plus closing and cart clearing.
 */
package app.menu2

import androidx.recyclerview.widget.DiffUtil
import app.popupmenu.model.UiPopupMenuEntry
import tortatec.ui.UiCartSummary

interface OrderView {
    fun showProgress()
    fun hideProgress()
    /**
     * Pairs the new entries with a DiffUtil.DiffResult, which describes the changes from the
     * previously shown list to this one.
     */
    fun showMenuItems(items: List<UiPopupMenuEntry>, result: DiffUtil.DiffResult)
    fun showEmptyView()
    fun showOrderSummary(
        menuItemId: Long,
        vendorId: Long,
        eventVendorId: Long,
        eventId: Long,
        eventType: Long,
        notes: Int,
        imageUrl: String,
        budsRequested: Boolean,
        menuType: String,
        napkinsRequested: Boolean
    )
    fun hideMenu()

    fun showDialog(title: String, message: String)
    fun dismissDialog()
    fun closeScreen()
    fun showMessage(title: String, message: String)
    fun clearCart()

    fun showCart(cart: UiCartSummary)
}
