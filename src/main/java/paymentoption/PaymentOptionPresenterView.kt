package paymentoption

import tortatec.model.UiSelectedPaymentOption

/**
 * The pop-up cart's selected-card row, as its presenter drives it.
 */
interface PaymentOptionPresenterView {
    fun showPaymentOption(data: UiSelectedPaymentOption)
}
