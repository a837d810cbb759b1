/*
 * Wraps a single commission fee text as a checkout row of type COMMISSION_FEE; two instances are
 * equal exactly when their texts match, since the type is the same constant for every instance.
 */
package tortatec.model

class CommissionFee(
  val commissionFeeText: String,
): TortaTecRow {

  override val type = TortaTecRow.RowType.COMMISSION_FEE

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as CommissionFee

    if (commissionFeeText != other.commissionFeeText) return false
    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    var result = commissionFeeText.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "UiCommissionFee(commissionFeeText=$commissionFeeText)"
  }

}
