/*
 * Represents a placed order as a positioned list row that can also sit among delivery items, with
 * content equality and an account label that can add a location.
 */
package app.dailyevents2

import app.dailyevents2.DailyEventItem.ItemType
import app.extensions.boldSpan
import org.joda.time.DateTime

class UiOrderPlaced(
  val orderId: String?,
  private val eventId: Long,
  val title: String,
  val bannerThemeColor: Int,
  val bannerIconResource: Int,
  val orderItems: String,
  val accountName: String,
  val locationName: String?,
  val isDelivery: Boolean = false,
  private val canceledDate: DateTime?
) : PositionedItem(), DeliveryItem {
  override val deliveryType: DeliveryItem.DeliveryType
    get() = DeliveryItem.DeliveryType.ORDER_PLACED

  override val itemType: ItemType
    get() = ItemType.ORDER_PLACED

  /**
   * Only orderId, eventId, title, banner colour and icon, orderItems, accountName and locationName
   * are compared; isDelivery, canceledDate and the list position are not.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as UiOrderPlaced

    if (orderId != other.orderId) return false
    if (eventId != other.eventId) return false
    if (title != other.title) return false
    if (bannerThemeColor != other.bannerThemeColor) return false
    if (bannerIconResource != other.bannerIconResource) return false
    if (orderItems != other.orderItems) return false
    if (accountName != other.accountName) return false
    if (locationName != other.locationName) return false

    return true
  }

  /**
   * Uses the same eight fields as equals, so equal orders hash alike; a null orderId or
   * locationName contributes 0.
   */
  override fun hashCode(): Int {
    var result = orderId?.hashCode() ?: 0
    result = 31 * result + eventId.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + bannerThemeColor
    result = 31 * result + bannerIconResource
    result = 31 * result + orderItems.hashCode()
    result = 31 * result + accountName.hashCode()
    result = 31 * result + (locationName?.hashCode() ?: 0)
    return result
  }

  /**
   * Unlike equals, the text also shows isDelivery and canceledDate.
   */
  override fun toString(): String {
    return "UiOrderPlaced(orderId=$orderId, " +
      "eventId=$eventId, " +
      "title=$title, " +
      "bannerThemeColor=$bannerThemeColor, " +
      "bannerIconResource=$bannerIconResource, " +
      "orderItems=$orderItems, " +
      "accountName=$accountName, " +
      "locationName=$locationName, " +
      "delivery=$isDelivery, " +
      "canceledDate=$canceledDate)"
  }

  /**
   * With account "Acme" and location "Main" the text is "Acme • Main" and the span end is 6, just
   * after the space and bullet; with no location the plain account name is returned.
   */
  fun getAccountWithLocation(): CharSequence {
    return locationName?.let {
      val accountWithLocation = "$accountName • $it"
      accountWithLocation.boldSpan(0, accountName.length + 2)
    } ?: accountName
  }
}
