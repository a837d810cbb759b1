package app.cart.diff

import androidx.recyclerview.widget.DiffUtil
import tortatec.model.TortaTecItem
import tortatec.model.TortaTecRow

/**
 * Diff of the pop-up cart's rows: rows of another type never match; cart items match by their
 * cart item id, any other row by its type (each appears once).
 */
class CartItemDiffCallback(
    private val oldItems: List<TortaTecRow>,
    private val newItems: List<TortaTecRow>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        if (oldItem.type != newItem.type) return false
        return if (oldItem is TortaTecItem && newItem is TortaTecItem) oldItem.cartItemId == newItem.cartItemId else true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
