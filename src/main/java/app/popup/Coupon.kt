package app.popup

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row for one coupon of the user, as CouponMapper builds it from the coupons response.
 * Constructor order: code, expiry, id, coupon (launch account) id, redemption time, deactivation
 * time, start time, description (title), amount in cents. Times stay the server's ISO strings.
 */
@Entity(tableName = "CouponEntity")
data class Coupon(
    val code: String?,
    val expiresAt: String?,
    @PrimaryKey val id: Long,
    val couponId: Long?,
    val redeemedAt: String?,
    val deactivatedAt: String?,
    val startsAt: String?,
    val description: String?,
    val amount: Int
) {
    val couponCode: String? get() = code
    val amountCents: Int get() = amount
}
