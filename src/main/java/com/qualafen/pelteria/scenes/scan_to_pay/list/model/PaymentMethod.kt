/*
 * Payment choices passed to onPayClicked and held by UIAddPaymentMethod.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.model

enum class PaymentMethod {
    CREDIT_CARD,
    GOOGLE_PAY,
    NO_PAYMENT,
    ORDER_COMPLETE
}
