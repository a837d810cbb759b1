/*
 * Represents one cart line for display: cart and menu item ids, name, optional customization text,
 * selection groups, display price and quantity, all set at construction.
 */
package tortatec.model

import app.popup.TortaTecSelectionGroupSelectionGroupOptionRelation

class TortaTecItem(
  val cartItemId: String,
  val menuItemId: Long,
  val itemName: String,
  val customizationDetails: String?,
  val selectionGroups: List<TortaTecSelectionGroupSelectionGroupOptionRelation>,
  val priceDisplay: String,
  val quantity: Int
) : TortaTecRow {

  override val type = TortaTecRow.RowType.CART_ITEM

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as TortaTecItem

    // Equality keys on cartItemId as well as menuItemId, so two lines of the same menu item stay
    // distinct.
    if (cartItemId != other.cartItemId) return false
    if (menuItemId != other.menuItemId) return false
    if (itemName != other.itemName) return false
    // selectionGroups is excluded from equals and hashCode, so lines that differ only in selection
    // groups compare equal; toString still prints them.
    if (customizationDetails != other.customizationDetails) return false
    if (priceDisplay != other.priceDisplay) return false
    if (quantity != other.quantity) return false
    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    var result = cartItemId.hashCode()
    result = 31 * result + menuItemId.hashCode()
    result = 31 * result + itemName.hashCode()
    // A null customizationDetails hashes as 0, consistent with equals treating two nulls as equal.
    result = 31 * result + (customizationDetails?.hashCode() ?: 0)
    result = 31 * result + priceDisplay.hashCode()
    result = 31 * result + quantity
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "UiTortaTecItem(cartItemId=$cartItemId, menuItemId=$menuItemId, itemName=$itemName, " +
      "customizationDetails=$customizationDetails, selectionGroupWithOptionRelation=$selectionGroups, " +
      "priceDisplay=$priceDisplay, quantity=$quantity)"
  }

}
