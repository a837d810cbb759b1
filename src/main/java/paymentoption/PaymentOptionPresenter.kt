package paymentoption

import tortatec.model.UiSelectedPaymentOption

/**
 * The selected-card row of the pop-up cart: shows the card and reports taps on it.
 */
interface PaymentOptionPresenter {
    fun bindData(data: UiSelectedPaymentOption)
    fun onPaymentOptionClicked()
}
