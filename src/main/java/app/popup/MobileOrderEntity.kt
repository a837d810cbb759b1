package app.popup

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row naming one open mobile order request, kept until it is deleted or expires.
 */
@Entity
data class MobileOrderEntity(
    @PrimaryKey val orderId: String
)
