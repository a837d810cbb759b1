/*
 * Builds the tab model for the discount screen from which optional pages are available.
 * mapDiscountPages lists the tabs in fixed order with localized titles, and
 * mapDiscountPageContainer picks the selected tab and seeds a BehaviorSubject with its type so
 * subscribers start from that tab.
 */
package app.resources

import android.content.res.Resources
import com.qualafen.pelteria.R
import discount.UiDiscountPageContainer
import discount.UiDiscountPageItem
import discount.UiDiscountPageItem.DiscountPageType
import io.reactivex.rxjava3.subjects.BehaviorSubject

class DiscountPageContainerMapper(private val resources: Resources) : DiscountPageMapper {

    /**
     * Order is REWARDS, COUPONS, SUBSIDY; COUPONS is always added, so the list is never empty.
     */
    private fun mapDiscountPages(hasSubsidy: Boolean, hasRewards: Boolean): List<UiDiscountPageItem> =
        mutableListOf<UiDiscountPageItem>().apply {
            if (hasRewards) {
                add(
                    UiDiscountPageItem(
                        type = DiscountPageType.REWARDS,
                        tabTitle = resources.getString(R.string.rewards)
                    )
                )
            }

            add(
                UiDiscountPageItem(
                    type = DiscountPageType.COUPONS,
                    tabTitle = resources.getString(R.string.coupons)
                )
            )

            if (hasSubsidy) {
                add(
                    UiDiscountPageItem(
                        type = DiscountPageType.SUBSIDY,
                        tabTitle = resources.getString(R.string.subsidy)
                    )
                )
            }
        }

    override fun mapDiscountPageContainer(
        hasSubsidy: Boolean,
        hasRewards: Boolean,
        selectedPage: DiscountPageType
    ): UiDiscountPageContainer {
        // Example: hasRewards false, hasSubsidy true, selectedPage REWARDS gives [COUPONS,
        // SUBSIDY] with COUPONS selected; first() never throws because COUPONS is always present.
        val pages = mapDiscountPages(hasSubsidy, hasRewards)
        // falls back to the first page when the requested one is not available
        val selectedPageItem =
            pages.firstOrNull { it.type == selectedPage } ?: pages.first()

        return UiDiscountPageContainer(
            selectedPageSubject = BehaviorSubject.createDefault(selectedPageItem.type),
            discountPageItems = pages
        )
    }
}
