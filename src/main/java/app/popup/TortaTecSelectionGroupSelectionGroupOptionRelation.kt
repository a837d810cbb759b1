package app.popup

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A selection group with its options, joined on selectionGroupId.
 */
data class TortaTecSelectionGroupSelectionGroupOptionRelation(
    @Embedded val tortaTecSelectionGroup: TortaTecSelectionGroup,
    @Relation(parentColumn = "selectionGroupId", entityColumn = "selectionGroupId")
    val selectionGroupOptions: List<TortaTecSelectionGroupOption>
)
