/*
 * Carries no data and acts as an add-payment entry, both as a checkout row and as a payment
 * selection option. Equality compares only the fixed type values, so any two instances are equal.
 */
package tortatec.ui

import paymentselection.PaymentSelectionOption
import tortatec.model.TortaTecRow

class UiAddPaymentOption : TortaTecRow, PaymentSelectionOption {
    override val type: TortaTecRow.RowType = TortaTecRow.RowType.ADD_PAYMENT_OPTION
    override val optionType: PaymentSelectionOption.OptionType = PaymentSelectionOption.OptionType.ADD_PAYMENT_OPTION

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is UiAddPaymentOption
                && this.type == other.type
                && this.optionType == other.optionType
    }

    /**
     * Hashes the same two values equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return type.hashCode() * 31 + optionType.hashCode()
    }
}
