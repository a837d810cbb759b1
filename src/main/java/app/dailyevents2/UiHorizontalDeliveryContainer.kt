/*
 * Wraps delivery items as a single horizontal list row.
 */
package app.dailyevents2

import app.dailyevents2.DailyEventItem.ItemType

class UiHorizontalDeliveryContainer(
  val deliveryItems: List<DeliveryItem>
) : DailyEventItem {
  override val itemType: ItemType
    get() = ItemType.HORIZONTAL_DELIVERY_CONTAINER

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as UiHorizontalDeliveryContainer

    // List equality compares element by element with each item's own equals, which for
    // UiOrderPlaced and UiDeliveryRestaurant ignores list position.
    if (deliveryItems != other.deliveryItems) return false

    return true
  }

  override fun hashCode(): Int {
    return deliveryItems.hashCode()
  }
}
