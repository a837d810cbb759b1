/*
 * Shows an order's completion time: CartMapper parses the model's date string and reformats it
 * into tvTime.
 */
package app.scan.viewholders

import app.databinding.OrderCompleteBinding
import com.qualafen.pelteria.scenes.scan_to_pay.list.OnListItemClick
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UIOrderComplete
import com.qualafen.pelteria.scenes.scan_to_pay.mapper.CartMapper

class OrderCompleteViewHolder(
  private val binding: OrderCompleteBinding,
  private val onListItemClick: OnListItemClick
) : BaseViewHolder(binding) {

  override fun bind(data: UICartModel) {
    // Passing a model of any other type makes this cast throw ClassCastException.
    data as UIOrderComplete

    val date = CartMapper.parseDateTime(data.date)
    binding.tvTime.text = CartMapper.formatDateTime(date)
  }
}
