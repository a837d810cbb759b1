package app.popup

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row for one account (location) the user is enrolled in; one row per account id.
 */
@Entity
data class EnrollmentEntity(
    @PrimaryKey val accountId: Long,
    val accountName: String?
)
