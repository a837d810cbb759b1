package app.popup

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row for the signed-in account; SessionManager keeps at most one. Constructor order:
 * e-mail, session token, uuid, user id, first name, last name, phone number. The properties carry
 * the names SessionManager and its readers use for those values.
 */
@Entity
data class AccountEntity(
    var customerPhone: String?,
    var orderName: String?,
    var orderToken: String?,
    @PrimaryKey var timestamp: Long,
    var customerName: String?,
    var customerEmail: String?,
    var customerAddress: String?
) {
    val sessionToken: String? get() = orderName
    val firstName: String? get() = customerName
    val lastName: String? get() = customerEmail
}
