package app.checkout2

import app.callback.Callback
import tortatec.ui.UiAddPaymentOption

/**
 * [AddPaymentOptionPresenter] of one row: a click on "add payment" is reported to the screen's
 * presenter (the pop-up checkout or the payment selection), which starts adding a card.
 */
class CardMessage(
    private val view: AddPaymentOptionContract,
    private val callback: Callback
) : AddPaymentOptionPresenter {

    override fun bind(data: UiAddPaymentOption) {
        // The row shows fixed content; the item carries nothing to display.
    }

    override fun onAddClicked() {
        callback.onComplete()
    }
}
