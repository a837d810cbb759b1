/*
 * Renders the payment row of the scan-to-pay cart from a UIAddPaymentMethod: a card icon or the
 * Google Pay logo, the card label, an edit link, and either the paid total or an email note. Each
 * view's visibility is set in both branches, so a recycled row keeps nothing from its previous
 * model. The paid flag drives two choices: edit is hidden once the cart is paid, and the total
 * takes the place of the email info.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.viewholders

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.scan_to_pay.list.OnListItemClick
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.PaymentMethod
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UIAddPaymentMethod
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import com.qualafen.pelteria.scenes.scan_to_pay.mapper.CartMapper
import app.databinding.PaymentViewBinding
import app.scan.viewholders.BaseViewHolder

class AddPaymentViewHolder(
    private val binding: PaymentViewBinding,
    private val onListItemClick: OnListItemClick,
    private val context: Context
) : BaseViewHolder(binding) {
    override fun bind(data: UICartModel) {
        val model = data as UIAddPaymentMethod

        // Null and 0 both count as no image, since 0 is not a valid resource id. The drawable is
        // cleared in that case so a recycled row does not show an old card.
        if (model.imageId != null && model.imageId != 0) {
            binding.ivCreditCard.setImageDrawable(ContextCompat.getDrawable(context, model.imageId!!))
        } else {
            binding.ivCreditCard.setImageDrawable(null)
        }
        // Google Pay shows a fixed string and its own logo, while every other method shows last4
        // as the name. INVISIBLE keeps the hidden icon's space in the layout.
        when (model.paymentMethod) {
            PaymentMethod.GOOGLE_PAY -> {
                binding.tvCardName.text = context.getString(R.string.google_pay)
                binding.ivCreditCard.visibility = View.INVISIBLE
                binding.ivGooglePay.visibility = View.VISIBLE
            }
            else -> {
                binding.tvCardName.text = model.last4
                binding.ivCreditCard.visibility = View.VISIBLE
                binding.ivGooglePay.visibility = View.INVISIBLE
            }
        }

        // Edit appears only for a logged-in, unpaid cart; for example isLoggedIn=true with
        // paid=true gives GONE.
        if (model.isLoggedIn && !model.paid) {
            binding.tvEdit.visibility = View.VISIBLE
        } else {
            binding.tvEdit.visibility = View.GONE
        }

        if (model.paid) {
            binding.tvTotal.visibility = View.VISIBLE
            // A null total is formatted as 0 rather than leaving the field blank.
            binding.tvTotal.text = CartMapper.formatCurrency(model.totalPriceCents ?: 0)
            binding.tvEmailInfo.visibility = View.GONE

        } else {
            binding.tvTotal.visibility = View.GONE
            binding.tvEmailInfo.visibility = View.VISIBLE
        }

        binding.tvEdit.setOnClickListener {
            onListItemClick.onEditPaymentClicked()
        }
    }
}
