/*
 * Holds one coupon row for the checkout list: the coupon code, its amount as display text and in
 * cents, and a firstItem flag, all fixed at construction. Equality and hashing use every field
 * plus the row type, and toString labels it UiApplyCouponOption.
 */
package tortatec.model

class ApplyCouponOption(
  val couponCode: String,
  val amountDisplay: String,
  val amountCents: Int,
  val firstItem: Boolean
) : TortaTecRow {

  /**
   * Constant for the class, so its check in equals never decides the result.
   */
  override val type = TortaTecRow.RowType.APPLY_COUPON_OPTION

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ApplyCouponOption

    if (couponCode != other.couponCode) return false
    if (amountDisplay != other.amountDisplay) return false
    if (amountCents != other.amountCents) return false
    if (firstItem != other.firstItem) return false
    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    var result = couponCode.hashCode()
    result = 31 * result + amountDisplay.hashCode()
    result = 31 * result + amountCents
    result = 31 * result + firstItem.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "UiApplyCouponOption(couponCode=$couponCode, amountDisplay=$amountDisplay, amountCents=$amountCents, isFirstItem=$firstItem)"
  }

}
