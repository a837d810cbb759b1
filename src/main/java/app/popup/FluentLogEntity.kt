package app.popup

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row queueing one remote log record (its fields as JSON) until RemoteLogger sends it.
 */
@Entity
data class FluentLogEntity(
    @PrimaryKey val id: String,
    val payload: String
)
