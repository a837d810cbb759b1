/*
 * Binds a title row by copying the UITitle text into the view; the cast throws ClassCastException
 * for any other model type.
 */
package app.scan.viewholders

import app.databinding.TitleItemViewBinding
import com.qualafen.pelteria.scenes.scan_to_pay.list.OnListItemClick
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UITitle

class TitleViewHolder(
  private val binding: TitleItemViewBinding,
  private val onListItemClick: OnListItemClick
) : BaseViewHolder(binding) {

  override fun bind(data: UICartModel) {
    data as UITitle

    binding.titleText.text = data.title
  }
}
