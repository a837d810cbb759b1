package app.di.tortatec

/**
 * Notified when a coupon is applied to or removed from the cart. Each call passes the coupon
 * string.
 */
interface CartEventListener {

    fun onCouponApplied(coupon: String)

    fun onCouponRemoved(coupon: String)

}
