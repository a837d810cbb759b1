/*
 * Lets DiffUtil compare two account menu lists. Rows are the same item when their option values
 * are equal, and unchanged when the whole items are equal.
 */
package diff

import account.menu.UiUserAccountItem
import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(private val oldItems: List<UiUserAccountItem>, private val newItems: List<UiUserAccountItem>) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Rows that share an option match despite other differences, so those differences rebind
        // the row rather than replace it.
        return oldItem.option == newItem.option
    }
}
