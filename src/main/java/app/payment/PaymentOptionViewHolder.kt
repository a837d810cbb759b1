/*
 * List holder that passes each CardPaymentOption straight to its PaymentSelectionOptionView's
 * bind.
 */
package app.payment

import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.list.option.PaymentSelectionOptionView
import paymentselection.CardPaymentOption

class PaymentOptionViewHolder(private val view: PaymentSelectionOptionView)
    : BaseViewHolder<CardPaymentOption>(view) {

    override fun bind(data: CardPaymentOption) {
        view.bind(data)
    }
}
