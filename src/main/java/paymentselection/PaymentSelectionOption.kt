/*
 * Types payment-selection rows as either a payment option or an add-payment entry.
 */
package paymentselection

interface PaymentSelectionOption {
    val optionType: PaymentSelectionOption.OptionType

    enum class OptionType {
        PAYMENT_OPTION,
        ADD_PAYMENT_OPTION;

        companion object {
            /**
             * Index 0 gives PAYMENT_OPTION and 1 gives ADD_PAYMENT_OPTION; any other index throws.
             */
            fun fromIndex(index: Int): PaymentSelectionOption.OptionType {
                return values()[index]
            }
        }
    }
}
