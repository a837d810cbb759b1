/*
 * Represents a delivery restaurant as a list row that is both positioned and a delivery item, with
 * value equality over its content fields. equals and hashCode read the same nine constructor
 * properties, so equal instances hash alike.
 */
package app.dailyevents2

import app.dailyevents2.DailyEventItem.ItemType

class UiDeliveryRestaurant(
  val restaurantId: Long,
  val eventId: Long,
  val restaurantName: String,
  val deliveryLocation: String,
  val cuisineName: String,
  val imageUrl: String,
  val thumbImageUrl: String,
  val orderDeadlineTime: String,
  val hasCapacity: Boolean?,
) : PositionedItem(), DeliveryItem {

  /**
   * Its delivery kind is RESTAURANT, while its list row type is DELIVERY_RESTAURANT.
   */
  override val deliveryType: DeliveryItem.DeliveryType
    get() = DeliveryItem.DeliveryType.RESTAURANT

  override val itemType: ItemType
    get() = ItemType.DELIVERY_RESTAURANT

  /**
   * The index and count held by PositionedItem are not compared, so the same restaurant at another
   * list position still counts as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as UiDeliveryRestaurant

    if (restaurantId != other.restaurantId) return false
    if (eventId != other.eventId) return false
    if (restaurantName != other.restaurantName) return false
    if (deliveryLocation != other.deliveryLocation) return false
    if (cuisineName != other.cuisineName) return false
    if (imageUrl != other.imageUrl) return false
    if (thumbImageUrl != other.thumbImageUrl) return false
    if (orderDeadlineTime != other.orderDeadlineTime) return false
    if (hasCapacity != other.hasCapacity) return false

    return true
  }

  override fun hashCode(): Int {
    var result = restaurantId.hashCode()
    result = 31 * result + eventId.hashCode()
    result = 31 * result + restaurantName.hashCode()
    result = 31 * result + deliveryLocation.hashCode()
    result = 31 * result + cuisineName.hashCode()
    result = 31 * result + imageUrl.hashCode()
    result = 31 * result + thumbImageUrl.hashCode()
    result = 31 * result + orderDeadlineTime.hashCode()
    // A null hasCapacity contributes 0, which differs from the hash of either true or false.
    result = 31 * result + (hasCapacity?.hashCode() ?: 0)
    return result
  }

  /**
   * The restaurantId is printed under the label id.
   */
  override fun toString(): String {
    return "UiDeliveryRestaurant(" +
      "id=$restaurantId, " +
      "eventId=$eventId, " +
      "restaurantName=$restaurantName, " +
      "deliveryLocation=$deliveryLocation, " +
      "cuisineName=$cuisineName, " +
      "imageUrl=$imageUrl, " +
      "thumbImageUrl=$thumbImageUrl, " +
      "orderDeadlineTime=$orderDeadlineTime, " +
      "hasCapacity=$hasCapacity" +
      ")"
  }
}
