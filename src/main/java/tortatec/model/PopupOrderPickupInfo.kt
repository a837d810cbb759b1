/*
 * Describes the pickup-info row, carrying a title, a description, whether it is the last row, and
 * the pickup time slots from the cart calculation response.
 */
package tortatec.model

import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.PickupTimeSlot

class PopupOrderPickupInfo(
  private val title: String,
  private val description: String,
  val isLastItem: Boolean,
  val pickupTimeSlots: List<PickupTimeSlot>
) : TortaTecRow {

  override val type = TortaTecRow.RowType.PICKUP_INFO

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PopupOrderPickupInfo

    // pickupTimeSlots is left out of equals and hashCode, so two rows that differ only in their
    // slots compare equal; only toString shows them.
    if (title != other.title) return false
    if (description != other.description) return false
    if (isLastItem != other.isLastItem) return false
    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + isLastItem.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "UiPopupOrderPickupInfo(title=$title, description=$description, " +
      "isLastItem=$isLastItem, pickupTimeSlots=$pickupTimeSlots)"
  }

}
