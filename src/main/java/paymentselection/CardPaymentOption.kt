/*
 * Holds one saved card as a selectable payment row. Equality covers cardId, cardName and
 * isLastPaymentOption, so list diffing can tell when a row changed.
 */
package paymentselection

class CardPaymentOption(val cardId: Long, val cardName: String,
                        val isLastPaymentOption: Boolean) : PaymentSelectionOption {
    override val optionType: PaymentSelectionOption.OptionType = PaymentSelectionOption.OptionType.PAYMENT_OPTION

    // optionType is fixed for this class, so it is left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CardPaymentOption

        if (cardId != other.cardId) return false
        if (cardName != other.cardName) return false
        return isLastPaymentOption == other.isLastPaymentOption
    }

    /**
     * Mixes the same three fields that equals compares, multiplying by 31 at each step, so equal
     * options always hash alike.
     */
    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + cardName.hashCode()
        result = 31 * result + isLastPaymentOption.hashCode()
        return result
    }

    override fun toString(): String {
        return "UiPaymentSelectionOption(cardId=$cardId, cardName=$cardName, isLastPaymentOption=$isLastPaymentOption)"
    }
}
