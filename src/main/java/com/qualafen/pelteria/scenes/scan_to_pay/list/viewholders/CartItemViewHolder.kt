/*
 * Fills one cart line with a UICartItem's name, its quantity and its price, the price going
 * through CartMapper.formatCurrency.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.viewholders

import com.qualafen.pelteria.scenes.scan_to_pay.list.OnListItemClick
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartItem
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import com.qualafen.pelteria.scenes.scan_to_pay.mapper.CartMapper
import app.databinding.CartItemViewBinding
import app.scan.viewholders.BaseViewHolder

class CartItemViewHolder(
    private var binding: CartItemViewBinding,
    private val onListItemClick: OnListItemClick
    ) : BaseViewHolder(binding) {
    override fun bind(data: UICartModel) {
        val model = data as UICartItem
        binding.tvItemName.text = model.name
        // The Int is turned into a String first, because passing an Int to setText would be read
        // as a string resource id.
        binding.tvQuantity.text = model.quantity.toString()
        binding.tvSubtotal.text = CartMapper.formatCurrency(model.price).toString()
    }
}
