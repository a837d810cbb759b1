package com.qualafen.pelteria.scenes.scan_to_pay.list.viewholders

import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import app.databinding.EmptyBagItemBinding
import app.scan.viewholders.BaseViewHolder

/**
 * Placeholder row for an empty bag. Its layout is shown as inflated, and bind reads nothing from
 * the model.
 */
class EmptyBagViewHolder(
    private val binding: EmptyBagItemBinding
) : BaseViewHolder(binding) {
    override fun bind(data: UICartModel) {}
}
