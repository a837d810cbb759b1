/*
 * Tags each checkout row with its RowType.
 */
package tortatec.model

interface TortaTecRow {

    val type: RowType

    enum class RowType {

        PICKUP_INFO,

        CART_ITEM,

        PRICING_ITEM,

        COMMISSION_FEE,

        APPLY_COUPON_OPTION,

        REWARDS_ITEM,

        SELECTED_PAYMENT_OPTION,

        ADD_PAYMENT_OPTION,

        FIRST_AND_LAST_NAME_OPTION;

        companion object {
            /**
             * Looks up by declaration position, so reordering constants changes the mapping; an
             * out-of-range ordinal throws.
             */
            fun fromOrdinal(ordinal: Int): RowType {
                return entries[ordinal]
            }
        }

    }

}
