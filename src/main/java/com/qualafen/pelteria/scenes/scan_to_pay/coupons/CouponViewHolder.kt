/*
 * Binds one CouponsModel into a coupon row. It picks the icon from isSelected, formats the amount
 * through CartMapper.formatCurrency, shows the validity text, and forwards taps on the image
 * container to onCouponClicked with the bound model.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.coupons

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualafen.pelteria.scenes.scan_to_pay.list.OnListItemClick
import com.qualafen.pelteria.scenes.scan_to_pay.mapper.CartMapper
import app.databinding.CouponViewBinding

class CouponViewHolder(
    private val binding: CouponViewBinding,
    private val onListItemClick: OnListItemClick
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CouponsModel) {
        // Exactly one of the two icons ends up visible, so a recycled holder never shows both.
        if  (data.isSelected) {
            binding.selectedIcon.visibility = View.VISIBLE
            binding.couponIcon.visibility = View.GONE
        } else if (!data.isSelected) {
            binding.selectedIcon.visibility = View.GONE
            binding.couponIcon.visibility = View.VISIBLE
        }
        binding.amountText.text = CartMapper.formatCurrency(data.amount)
        binding.validText.text = data.validUntil
        // The listener is replaced on every bind, so a recycled holder reports the coupon it now
        // shows.
        binding.imageContainer.setOnClickListener { onListItemClick.onCouponClicked(data) }
    }

}
