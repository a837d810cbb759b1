/*
 * Pairs a discount page type with button text. The private constructor allows creation only
 * through the coupons and subsidy factory functions.
 */
package tortatec.ui

import discount.UiDiscountPageItem.DiscountPageType

data class UiDiscountsFab private constructor(
    val discountPageType: DiscountPageType,
    val text: String
) {
    companion object Factory {
        fun couponsFab(text: String) =
            UiDiscountsFab(DiscountPageType.COUPONS, text)

        fun subsidyFab(text: String) =
            UiDiscountsFab(DiscountPageType.SUBSIDY, text)
    }
}
