/*
 * Represents a popup restaurant event as a positioned list row, which MealPeriodOrdersSection
 * sorts by eventStartTime. It is not a DeliveryItem, so it cannot go into the horizontal delivery
 * container, whose list is typed to DeliveryItem.
 */
package app.dailyevents2

import app.dailyevents2.DailyEventItem.ItemType
import org.joda.time.DateTime

class UiPopupRestaurant(
  val restaurantId: Long,
  val eventStartTime: DateTime,
  val eventId: Long,
  val eventVendorId: Long,
  val mealPeriodWithTime: String,
  val restaurantName: String,
  val accountWithLocation: String,
  val cuisineName: String,
  val imageUrl: String,
  val thumbImageUrl: String,
  val mobileOrderingTime: String?
) : PositionedItem() {

  override val itemType: ItemType
    get() = ItemType.POPUP_RESTAURANT

  /**
   * All eleven constructor properties are compared, but not the index and count from
   * PositionedItem, so a re-sorted popup still equals its earlier copy.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as UiPopupRestaurant

    if (restaurantId != other.restaurantId) return false
    // Joda DateTime equality also checks the chronology, so the same instant in two time zones
    // compares unequal.
    if (eventStartTime != other.eventStartTime) return false
    if (eventId != other.eventId) return false
    if (eventVendorId != other.eventVendorId) return false
    if (mealPeriodWithTime != other.mealPeriodWithTime) return false
    if (restaurantName != other.restaurantName) return false
    if (accountWithLocation != other.accountWithLocation) return false
    if (cuisineName != other.cuisineName) return false
    if (imageUrl != other.imageUrl) return false
    if (thumbImageUrl != other.thumbImageUrl) return false
    if (mobileOrderingTime != other.mobileOrderingTime) return false

    return true
  }

  /**
   * Folds the same eleven fields as equals with the factor 31; a null mobileOrderingTime adds 0.
   */
  override fun hashCode(): Int {
    var result = restaurantId.hashCode()
    result = 31 * result + eventStartTime.hashCode()
    result = 31 * result + eventId.hashCode()
    result = 31 * result + eventVendorId.hashCode()
    result = 31 * result + mealPeriodWithTime.hashCode()
    result = 31 * result + restaurantName.hashCode()
    result = 31 * result + accountWithLocation.hashCode()
    result = 31 * result + cuisineName.hashCode()
    result = 31 * result + imageUrl.hashCode()
    result = 31 * result + thumbImageUrl.hashCode()
    result = 31 * result + (mobileOrderingTime?.hashCode() ?: 0)
    return result
  }

  /**
   * The restaurantId is printed under the label id.
   */
  override fun toString(): String {
    return "UiPopupRestaurant(" +
      "id=$restaurantId, " +
      "eventStartTime=$eventStartTime, " +
      "eventId=$eventId, " +
      "eventVendorId=$eventVendorId, " +
      "mealPeriodWithTime=$mealPeriodWithTime, " +
      "restaurantName=$restaurantName, " +
      "accountWithLocation=$accountWithLocation, " +
      "cuisineName=$cuisineName, " +
      "imageUrl=$imageUrl, " +
      "thumbImageUrl=$thumbImageUrl, " +
      "mobileOrderingTime=$mobileOrderingTime" +
      ")"
  }
}
