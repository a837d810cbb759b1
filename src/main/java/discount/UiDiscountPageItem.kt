/*
 * Pairs a discount page kind with the title shown on its tab.
 */
package discount

data class UiDiscountPageItem(val type: DiscountPageType, val tabTitle: String) {
    enum class DiscountPageType {
        REWARDS,
        COUPONS,
        SUBSIDY,
    }
}
