package paymentoption

import app.di.tortatec.TortaTecView
import tortatec.model.UiSelectedPaymentOption

/**
 * Shows the card of the checkout; a tap asks the checkout (TortaTecView) to change it.
 */
class PaymentOptionPresenterImpl(
    private val view: PaymentOptionPresenterView,
    private val parentPresenter: TortaTecView
) : PaymentOptionPresenter {

    override fun bindData(data: UiSelectedPaymentOption) {
        view.showPaymentOption(data)
    }

    override fun onPaymentOptionClicked() {
        parentPresenter.onChangeCardClicked()
    }
}
