/*
 * Payment row of type ADD_PAYMENT_OPTION in which only isLoggedIn lacks a default. As a data class
 * it compares by all constructor fields, including the mutable ones.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.model

data class UIAddPaymentMethod (
    var paymentMethod: PaymentMethod = PaymentMethod.GOOGLE_PAY,
    var paid: Boolean = false,
    var totalPriceCents: Int? = 0,
    val cardId: String? = "",
    val last4: String? = "",
    val imageId: Int? = 0,
    val isLoggedIn: Boolean
) : UICartModel {

    override fun getType(): UICartModel.Type = UICartModel.Type.ADD_PAYMENT_OPTION
}
