package app.popup

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row heading one pop-up cart; the cart belongs to one event vendor, whose id is the key
 * its TortaTecItemEntity rows point at (eventVendorId).
 */
@Entity
data class TortaTecEntity(
    @PrimaryKey val id: Long,
    val eventId: Long,
    val cartItems: Int,
    val totalQuantity: Int,
    val eventName: String,
    val vendorName: String,
    val updatedAt: Long
)
