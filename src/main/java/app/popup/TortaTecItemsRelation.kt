package app.popup

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation

/**
 * A pop-up cart with its item rows; selectionGroups holds the chosen options of those items.
 */
data class TortaTecItemsRelation(
    @Embedded val tortaTec: TortaTecEntity,
    @Relation(parentColumn = "id", entityColumn = "eventVendorId")
    val cartItems: List<TortaTecItemEntity>,
    @Ignore val selectionGroups: List<TortaTecSelectionGroupSelectionGroupOptionRelation> = emptyList()
) {
    fun getGroupsForCartItem(cartItemId: String): List<TortaTecSelectionGroupSelectionGroupOptionRelation> =
        selectionGroups.filter { it.tortaTecSelectionGroup.cartItemId == cartItemId }
}
