/*
 * A coupon applied to an order, with its amount in cents and its redemption code.
 */
package app.input

data class OrderRequestCoupon(
  val amountCents: Int,
  val redemptionCode: String
)
