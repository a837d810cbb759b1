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

    fun showLoading()

    fun hideLoading()

    fun close()

    fun showDialog(title: String, message: String)

    fun showTitle(title: String)

    fun showOptions(items: List<TortaTecRow>, result: DiffUtil.DiffResult)

    fun showEmptyView()

    fun showCartSummary()

    fun showBraintreeSetup(nonce: DropInGateway, lifecycleOwner: String, amount: String)

    fun dismissPopup()

    /**
     * productId is an identifier here, unlike TortaTecView.showItemAdded, where the Long is a
     * total.
     */
    fun showItemAdded(name: String, productId: Long)

    fun showRetry()

    fun showOptionError(title: String, message: String)

    fun showAddressError(title: String, message: String)

    fun showOptionSelected(optionName: String, optionPrice: String)

}
