/*
 * Contract for building the discount tab container; callers omitting selectedPage request REWARDS
 * by default.
 */
package app.resources

import discount.UiDiscountPageContainer
import discount.UiDiscountPageItem.DiscountPageType

interface DiscountPageMapper {
    fun mapDiscountPageContainer(
        hasSubsidy: Boolean,
        hasRewards: Boolean,
        selectedPage: DiscountPageType = DiscountPageType.REWARDS
    ): UiDiscountPageContainer
}
