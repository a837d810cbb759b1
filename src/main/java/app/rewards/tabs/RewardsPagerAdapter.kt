package app.rewards.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di.module2.CouponsFragment
import app.rewards.presenter.RewardsFragment
import discount.UiDiscountPageItem.DiscountPageType
import subsidy.SubsidyFragment

/**
 * Pages of the discounts pager, one per tab in tabs order. The coupons page opens the coupon
 * given by openCouponId (-1 for none).
 */
class RewardsPagerAdapter(
    fragment: Fragment,
    private val openCouponId: Long
) : FragmentStateAdapter(fragment) {

    var tabs: List<DiscountPageType> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = when (tabs[position]) {
        DiscountPageType.REWARDS -> RewardsFragment()
        DiscountPageType.COUPONS -> CouponsFragment(openCouponId)
        DiscountPageType.SUBSIDY -> SubsidyFragment()
    }
}
