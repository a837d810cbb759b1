/*
 * Common interface for cart list rows; each row reports a Type that fromOrdinal can map back from
 * its ordinal.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.model

interface UICartModel {
    fun getType(): Type

    enum class Type {
        ORDER_COMPLETE,
        CART_ITEM,
        PRICING_ITEM,
        COUPONS,
        ADD_ANOTHER_ITEM,
        APPLY_COUPON_OPTION,
        ADD_PAYMENT_OPTION,
        TITLE,
        REWARDS,
        EMPTY_BAG,
        ADD_EMAIL;

        companion object {
            /**
             * Valid ordinals run from 0 to 10, and 11 throws; reordering the constants changes
             * which ordinal maps to which type.
             */
            fun fromOrdinal(type: Int) = Type.values()[type]
        }
    }
}
