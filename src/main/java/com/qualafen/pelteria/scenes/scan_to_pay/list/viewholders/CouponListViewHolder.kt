/*
 * Shows the cart's coupons as a horizontal nested list inside one row of the scan-to-pay list. The
 * CouponsAdapter and its layout manager are set up once per holder in init. Each bind only passes
 * the new coupon list to that adapter, so a recycled row reuses the same inner RecyclerView.
 * Coupon clicks reach onListItemClick through the adapter.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.viewholders

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager
import com.qualafen.pelteria.scenes.scan_to_pay.coupons.CouponsAdapter
import com.qualafen.pelteria.scenes.scan_to_pay.list.OnListItemClick
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICoupons
import app.databinding.CouponsListItemViewBinding
import app.scan.viewholders.BaseViewHolder

class CouponListViewHolder(
    context: Context,
    binding: CouponsListItemViewBinding,
    onListItemClick: OnListItemClick
) : BaseViewHolder(binding) {

    private var adapter = CouponsAdapter(onListItemClick)

    init {
        // HORIZONTAL with reverseLayout false lays the coupons out from left to right.
        binding.rvCoupons.layoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCoupons.adapter = adapter
    }

    override fun bind(data: UICartModel) {
        val model = data as UICoupons

        adapter.updateCoupons(model.coupons)
    }
}
