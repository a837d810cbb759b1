package app.di.tortatec

import androidx.recyclerview.widget.DiffUtil
import app.payment.dropin.DropInGateway
import tortatec.model.TortaTecRow

/**
 * View operations for the popup cart. TortaTecPresenterFactory passes an instance of this as the
 * presenter's first argument.
 */
interface PopupMenuView {

    // UI callbacks

    fun showProgress()

    fun hideProgress()

    fun closeCart()

    fun showError(title: String, message: String)

    fun showTotal(total: String)

    fun showCartItems(items: List<TortaTecRow>, result: DiffUtil.DiffResult)

    fun showEmptyView()

    fun showMenus()

    fun requestGooglePayment(gateway: DropInGateway, amount: String, currencyCode: String)

    fun dismiss()

    fun showEditItem(cartItemId: String, menuItemId: Long)

    fun navigateBack()

    fun showPickupTimeError(title: String, message: String)

    fun showOrderError(title: String, message: String)

    fun showCartExpired(title: String, message: String)

    /**
     * Opens the payment selection, where the card for this order is picked, added or changed.
     */
    fun showCardEditor()

}
