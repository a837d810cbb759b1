/*
 * Presenter contract for one payment option row's binding, selection and lifecycle.
 */
package app.payment

import paymentselection.CardPaymentOption

interface OptionPresenter {

    fun bind(data: CardPaymentOption)
    fun onOptionSelected()
    fun onAttachedToWindow()
    fun onDetachedFromWindow()
}
