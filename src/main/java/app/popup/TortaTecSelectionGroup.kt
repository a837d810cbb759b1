package app.popup

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row for one option group of a pop-up cart item.
 */
@Entity
data class TortaTecSelectionGroup(
    @PrimaryKey val primary: String,
    val cartItemId: String?,
    val selectionGroupId: String?,
    val defaultSelectionId: String?,
    val itemPosition: Long,
    val maxSelections: Int,
    val minSelections: Int,
    val namePublic: String?,
    val showOnPos: Boolean
)
