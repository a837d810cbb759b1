package rows

/**
 * One payment line of an order's details: the card (or other payment) label, its date, the amount
 * and whether the order was canceled or declined, which strikes the amount through.
 */
data class CardPaymentInfo(
    val cardText: String?,
    val canceledOn: String?,
    val paidAmount: String?,
    val isOrderCanceledOrDeclined: Boolean
) {
    val paymentName: String?
        get() = cardText
    val value: String?
        get() = cardText
    val date: String?
        get() = canceledOn
    val amount: String?
        get() = paidAmount
    val isFooterVisible: Boolean
        get() = isOrderCanceledOrDeclined
}
