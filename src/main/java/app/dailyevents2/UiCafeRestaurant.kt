/*
 * Holds one cafe restaurant row for the daily events list, with value-based equality, hashing and
 * a readable string form. Its index and count come from PositionedItem, and the sort in
 * CafeSection orders rows by serviceStartDateTime.
 */
package app.dailyevents2

import app.dailyevents2.DailyEventItem.ItemType
import org.joda.time.DateTime

class UiCafeRestaurant(
    val id: Long,
    val serviceStartDateTime: DateTime,
    val eventId: Long,
    val eventVendorId: Long,
    val mealPeriodWithTime: String,
    val restaurantName: String,
    val cuisineName: String,
    val stationTypeWithCafeName: String,
    val imageUrl: String,
    val thumbImageUrl: String,
    val mobileOrderingTime: String?,
) : PositionedItem(), DailyEventItem {

    override val itemType: ItemType
        get() = ItemType.CAFE_RESTAURANT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using is means a subclass instance never equals a
        // UiCafeRestaurant, which keeps equals symmetric.
        if (other?.javaClass != javaClass) return false

        other as UiCafeRestaurant

        // super.equals is not called, so the index and count set through PositionedItem play no
        // part; two rows at different positions with the same data are equal.
        if (id != other.id) return false
        if (serviceStartDateTime != other.serviceStartDateTime) return false
        if (eventId != other.eventId) return false
        if (eventVendorId != other.eventVendorId) return false
        if (mealPeriodWithTime != other.mealPeriodWithTime) return false
        if (restaurantName != other.restaurantName) return false
        if (cuisineName != other.cuisineName) return false
        if (stationTypeWithCafeName != other.stationTypeWithCafeName) return false
        if (imageUrl != other.imageUrl) return false
        if (thumbImageUrl != other.thumbImageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the fields compared in equals with the factor 31, letting Int overflow wrap, so
        // objects equal under equals share a hash.
        var result = id.hashCode()
        result = 31 * result + serviceStartDateTime.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + eventVendorId.hashCode()
        result = 31 * result + mealPeriodWithTime.hashCode()
        result = 31 * result + restaurantName.hashCode()
        result = 31 * result + cuisineName.hashCode()
        result = 31 * result + stationTypeWithCafeName.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + thumbImageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the constructor properties but none of the position state from PositionedItem.
        return "UiCafeRestaurant(" +
                "id=$id, " +
                "serviceStartDateTime=$serviceStartDateTime, " +
                "eventId=$eventId, " +
                "eventVendorId=$eventVendorId, " +
                "mealPeriodWithTime=$mealPeriodWithTime, " +
                "restaurantName=$restaurantName, " +
                "cuisineName=$cuisineName, " +
                "stationTypeWithCafeName=$stationTypeWithCafeName, " +
                "imageUrl=$imageUrl, " +
                "thumbImageUrl=$thumbImageUrl, " +
                "mobileOrderingTime=$mobileOrderingTime)"
    }
}
