package app.popup

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row naming one open mobile order request, kept until it is deleted or expires. createdAt
 * (epoch millis) is when the row was made; ExpirableItemStore.deleteExpired drops rows older than
 * its expiry.
 */
@Entity
data class MobileOrderEntity(
    @PrimaryKey val orderId: String,
    val createdAt: Long = System.currentTimeMillis()
)
