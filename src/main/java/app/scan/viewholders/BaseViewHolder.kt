/*
 * Base for list view holders, each rooted at a view binding and bound from one UICartModel.
 */
package app.scan.viewholders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel

abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(data: UICartModel)
}
