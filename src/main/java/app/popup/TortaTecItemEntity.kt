package app.popup

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row for one line of the pop-up cart (one menu item with its quantity and customizations).
 */
@Entity
data class TortaTecItemEntity(
    @PrimaryKey val cartItemId: String,
    val menuItemId: Long,
    val menuItemName: String,
    val menuItemDescription: String?,
    val priceCents: Int,
    val postTaxPriceCents: Int,
    val salesTaxCents: Int,
    val otherTaxCents: Int,
    val quantity: Int,
    val isNoSilverwareSelected: Boolean,
    val isNoNapkinsSelected: Boolean,
    val customizations: String,
    val imageUrl: String?,
    val eventVendorId: Long,
    @ColumnInfo(name = "disallowWriteIn") val isDisallowWriteIn: Boolean
)
