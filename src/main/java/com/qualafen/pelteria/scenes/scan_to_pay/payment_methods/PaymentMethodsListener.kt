package com.qualafen.pelteria.scenes.scan_to_pay.payment_methods

import app.card.CreditCard

/**
 * Told by the payment-methods sheet: a card dragged to the top becomes the one to pay with; the
 * delete button of a card in edit mode asks to remove it.
 */
interface PaymentMethodsListener {
    fun onTopItemChanged(item: CreditCard)
    fun onPaymentMethodClicked(item: CreditCard)
}
