package app.popup

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row for one option of a TortaTecSelectionGroup; selected marks the user's choice.
 */
@Entity
data class TortaTecSelectionGroupOption(
    @PrimaryKey val primaryKey: String,
    val cartItemId: String?,
    val id: String?,
    @ColumnInfo(name = "pelteriaBarCodeNumber") val barCodeNumber: String?,
    val image: String?,
    @ColumnInfo(name = "selected") val isSelected: Boolean,
    val namePublic: String?,
    val otherTaxCents: Int,
    val postTaxPriceCents: Int,
    val preTaxPriceCents: Int,
    val salesTaxCents: Int,
    val showOnPos: Boolean,
    val upc: String?,
    val selectionGroupId: String?
)
