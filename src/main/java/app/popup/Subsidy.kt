package app.popup

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row for the user's employer subsidy (one at a time). SubsidyMapper fills it from the
 * subsidy response: the rule title, its details and warning, the note, the payment-request (QR)
 * JSON, the start text, the membership state, and whether the subsidy is locked.
 */
@Entity(tableName = "SubsidyEntity")
data class Subsidy(
    @PrimaryKey val code: String,
    val instructions: String?,
    val coverage: String?,
    @ColumnInfo(name = "valid_at_details") val validAtDetails: String?,
    @ColumnInfo(name = "account_subsidy") val accountSubsidy: String?,
    @ColumnInfo(name = "qr_info") val qrInfo: String?,
    @ColumnInfo(name = "start_on") val startOn: String?,
    @ColumnInfo(name = "membership_state") val membershipState: String?,
    @ColumnInfo(name = "is_subsidy_locked") val isSubsidyLocked: Boolean
) {
    val title: String? get() = instructions
    val details: String? get() = coverage
    val detailsWarning: String? get() = validAtDetails
    val note: String? get() = accountSubsidy
    val paymentRequest: String? get() = qrInfo
    val start: String? get() = startOn
    val status: String? get() = membershipState
    val isLocked: Boolean get() = isSubsidyLocked
}
