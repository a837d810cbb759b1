/*
 * Describes a priced line in the checkout, with a title, display price text and a PricingType that
 * defaults to DEFAULT; equality and hashing cover all three plus the row type.
 */
package tortatec.model

class TortaTecPricingItem(
  val pricingTitle: String,
  val priceDisplay: String,
  val pricingItemType: PricingType = PricingType.DEFAULT
): TortaTecRow {

  override val type = TortaTecRow.RowType.PRICING_ITEM

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as TortaTecPricingItem

    if (pricingTitle != other.pricingTitle) return false
    if (priceDisplay != other.priceDisplay) return false
    if (pricingItemType != other.pricingItemType) return false
    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    var result = pricingTitle.hashCode()
    result = 31 * result + priceDisplay.hashCode()
    result = 31 * result + pricingItemType.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "UiTortaTecPricingItem(pricingTitle=$pricingTitle, priceDisplay=$priceDisplay, pricingItemType=$pricingItemType)"
  }

  /**
   * Distinguishes pricing lines that all share the PRICING_ITEM row type, so the kind of price
   * line lives here rather than in RowType.
   */
  enum class PricingType {

    DEFAULT,

    DISCOUNT,

    TOTAL

  }

}
