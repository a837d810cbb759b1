package app.checkout2

import tortatec.ui.UiAddPaymentOption

/**
 * Presenter of the "add payment option" row: the row hands it its item and its clicks.
 */
interface AddPaymentOptionPresenter {

    fun bind(data: UiAddPaymentOption)

    fun onAddClicked()
}
