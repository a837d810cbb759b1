/*
 * Fills the cart pricing summary. Subtotal, tax and total are always shown, while the subsidy and
 * discount rows appear only for nonzero amounts. Discounts are shown as negatives: the formatted
 * amount is wrapped in the negative_values string unless it already contains a minus sign.
 */
package app.scan.viewholders

import android.content.Context
import android.view.View
import app.databinding.PricingItemViewBinding
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UIPricingItem
import com.qualafen.pelteria.scenes.scan_to_pay.mapper.CartMapper

class PricingViewHolder2(
  private val binding: PricingItemViewBinding,
  private val context: Context
) : BaseViewHolder(binding) {

  override fun bind(data: UICartModel) {
    data as UIPricingItem

    binding.subtotal.text = CartMapper.formatCurrency(data.subtotalPrice).toString()
    binding.taxPrice.text = CartMapper.formatCurrency(data.taxPrice).toString()
    binding.totalPrice.text = CartMapper.formatCurrency(data.totalPrice).toString()

    if (data.subsidy != 0) {
      // A formatted value that contains a minus is shown unchanged; one without a minus, such as
      // 2.00, is passed as the argument of negative_values.
      binding.subsidyPrice.text = if (CartMapper.formatCurrency(data.subsidy).toString().contains("-"))
        CartMapper.formatCurrency(data.subsidy).toString()
      else
        context.getString(R.string.negative_values, CartMapper.formatCurrency(data.subsidy).toString())
      binding.subsidyPrice.visibility = View.VISIBLE
      binding.subsidy.visibility = View.VISIBLE
    } else {
      binding.subsidyPrice.visibility = View.GONE
      binding.subsidy.visibility = View.GONE
    }

    // One row serves both discounts. When both are nonzero, the reward redemption amount and label
    // win and the coupon amount is not shown; for example, coupon 100 with reward 50 displays 50
    // under the reward label.
    if (data.couponDiscount != 0 || data.rewardRedemptionDiscount != 0) {
      binding.couponPrice.visibility = View.VISIBLE
      binding.coupon.visibility = View.VISIBLE

      if (data.rewardRedemptionDiscount != 0) {
        binding.couponPrice.text = if (CartMapper.formatCurrency(data.rewardRedemptionDiscount).toString().contains("-"))
          CartMapper.formatCurrency(data.rewardRedemptionDiscount).toString()
        else
          context.getString(R.string.negative_values, CartMapper.formatCurrency(data.rewardRedemptionDiscount).toString())
        binding.coupon.text = context.getString(R.string.reward_redemption)
      }
      else {
        binding.couponPrice.text = if (CartMapper.formatCurrency(data.couponDiscount).toString().contains("-"))
          CartMapper.formatCurrency(data.couponDiscount).toString()
        else
          context.getString(R.string.negative_values, CartMapper.formatCurrency(data.couponDiscount).toString())
        binding.coupon.text = context.getString(R.string.coupon)
      }
    } else {
      binding.couponPrice.visibility = View.GONE
      binding.coupon.visibility = View.GONE
    }
  }
}
