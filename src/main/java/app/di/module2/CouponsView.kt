/*
 * Rendering operations the presenter drives on the coupon screen: list updates with diff results,
 * an empty state with an optional subtitle, loading, and scroll reset.
 */
package app.di.module2

import androidx.recyclerview.widget.DiffUtil
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.CouponItem

interface CouponsView {

    fun showCoupons(items: List<CouponItem>, diffResult: DiffUtil.DiffResult)

    fun displayEmptyCouponsState(imageRes: Int, message: String, subtitle: String? = null)

    fun hideEmptyState()

    fun hideLoading()

    fun showLoading()

    fun resetRecyclerView()

}
