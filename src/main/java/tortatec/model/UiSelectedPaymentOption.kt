/*
 * Models the selected payment row by card id, name and image resource. equals and hashCode both
 * use all three fields plus the row type, so equal rows always get equal hashes.
 */
package tortatec.model

class UiSelectedPaymentOption(
    val cardId: Long,
    val cardName: String,
    val cardImageResourceId: Int
) : TortaTecRow {
    override val type: TortaTecRow.RowType = TortaTecRow.RowType.SELECTED_PAYMENT_OPTION

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiSelectedPaymentOption

        if (cardId != other.cardId) return false
        if (cardName != other.cardName) return false
        if (cardImageResourceId != other.cardImageResourceId) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + cardName.hashCode()
        // The resource id is already an Int and is added as it is, since an Int's hash is its own
        // value.
        result = 31 * result + cardImageResourceId
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "UiSelectedPaymentOption(cardId=$cardId, cardName=$cardName, cardImageResourceId=$cardImageResourceId)"
    }
}
