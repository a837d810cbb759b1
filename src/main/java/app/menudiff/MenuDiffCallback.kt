package app.menudiff

import androidx.recyclerview.widget.DiffUtil
import app.popupmenu.model.UiPopupMenuEntry
import app.popupmenu.model.UiPopupMenuItem
import app.popupmenu.model.UiPopupMenuSectionTitle

/**
 * Diffs the pop-up menu rows: the header is one row, section titles match by title and menu items
 * by item id; any other change updates the row in place.
 */
class MenuDiffCallback(private val oldItems: List<UiPopupMenuEntry>, private val newItems: List<UiPopupMenuEntry>) : DiffUtil.Callback() {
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
        if (oldItem.entryType != newItem.entryType) return false
        return when (oldItem.entryType) {
            UiPopupMenuEntry.EntryType.HEADER -> true
            UiPopupMenuEntry.EntryType.SECTION_TITLE ->
                (oldItem as? UiPopupMenuSectionTitle)?.title == (newItem as? UiPopupMenuSectionTitle)?.title
            UiPopupMenuEntry.EntryType.MENU_ITEM ->
                (oldItem as? UiPopupMenuItem)?.itemId == (newItem as? UiPopupMenuItem)?.itemId
        }
    }
}
