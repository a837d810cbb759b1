package app.popup

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row keeping one walk time; WalkTimeDao trims the table to the newest rows by id.
 */
@Entity
data class WalkTimeEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "walk_time") val walkTime: Int?
)
