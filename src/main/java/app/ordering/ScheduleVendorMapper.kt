/*
 * Converts delivery, cafe and popup schedule responses into restaurant rows for the UI. Each
 * public mapper first returns an empty result when the event is inactive, has no vendors, or has
 * an end time that is not after now, and otherwise builds one row per vendor. Two shared helpers
 * turn a start/end pair into a localized window string and a meal period into its label, and these
 * combine into the "Label (window)" text shown on cafe and popup rows. For cafe and popup vendors,
 * mobile-ordering status text comes from OrderingStatusFormatter and is set only when mobile
 * ordering is enabled.
 */
package app.ordering

import android.content.res.Resources
import app.dailyevents2.MealPeriodSection
import app.dailyevents2.UiCafeRestaurant
import app.dailyevents2.UiDeliveryRestaurant
import app.dailyevents2.UiPopupRestaurant
import app.datetime2.DateFormatter
import app.extensions.isoToDateTime as parseIsoDateTime
import app.extensions.snakeCaseToWords
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.rest.response.schedule.cafe_event.CafeEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupEventResponse
import formatting.OrderingStatusFormatter
import org.joda.time.DateTime

class ScheduleVendorMapper constructor(
    private val mobileOrderingModelMapper: OrderingStatusFormatter,
    private val dateTimeFormatManager: DateFormatter,
    private val resources: Resources)
    : RestaurantsModelMapper {

    /**
     * Every row gets the same "order by" deadline text and the same delivery location: the first
     * location's deliveryLocationName, falling back to the event address name when the locations
     * list is empty or that name is null.
     */
    override fun mapDeliverySlots(deliveryEvent: DeliveryEventResponse): List<UiDeliveryRestaurant> {
        val orderingWindowEndTime = deliveryEvent.orderingWindowEndTime.parseIsoDateTime()
        val venues = deliveryEvent.vendors

        // Because isAfterNow is strict, an ordering window that ends now or earlier hides all
        // rows.
        if (!deliveryEvent.isActive || venues.isEmpty() || !orderingWindowEndTime.isAfterNow) {
            return emptyList()
        }

        val eventCutOffTime = resources.getString(R.string.order_by_time, dateTimeFormatManager.formatTime(orderingWindowEndTime))
        val deliveryAddress = deliveryEvent.locations.firstOrNull()?.deliveryLocationName ?: deliveryEvent.address.name

        return venues.map {
            UiDeliveryRestaurant(restaurantId = it.id,
                    eventId = deliveryEvent.id,
                    deliveryLocation = deliveryAddress,
                    restaurantName = it.name,
                    cuisineName = it.cuisine,
                    imageUrl = it.essenceShotUrl,
                    thumbImageUrl = it.logoUrl,
                    orderDeadlineTime = eventCutOffTime,
                    hasCapacity = it.capacity?.hasCapacity)
        }
    }

    /**
     * groupBy keeps the meal-period keys in order of first appearance and keeps vendors in their
     * original order within each group.
     */
    override fun mapCafeMealPeriods(cafeEvent: CafeEventResponse): Map<MealPeriodSection.MealPeriod, List<UiCafeRestaurant>> {
        val orderingWindowEndTime = cafeEvent.eventEndTime.parseIsoDateTime()
        val venues = cafeEvent.getActiveVendors()

        if (!cafeEvent.isActive() || venues.isEmpty() || !orderingWindowEndTime.isAfterNow) {
            return emptyMap()
        }

        return venues.groupBy { MealPeriodSection.MealPeriod.parse(it.mealPeriod) }
                .mapValues { entry ->
                    entry.value.map { vendor ->
                        val serviceStartTime = vendor.serviceStartTime.parseIsoDateTime()
                        val serviceEndTime = vendor.serviceEndTime.parseIsoDateTime()
                        // Each vendor's label uses its own service window rather than the event's,
                        // so vendors within one meal period can show different times.
                        val serviceStartEndTime = formatTimeWindow(serviceStartTime, serviceEndTime)
                        // Parsing the vendor's mealPeriod again yields the same period as the
                        // group key this vendor sits under.
                        val mealPeriod = MealPeriodSection.MealPeriod.parse(vendor.mealPeriod)
                        val mealPeriodLabel = "${mealPeriodLabel(mealPeriod)} ($serviceStartEndTime)"

                        // stationTypeWithCafeName joins the station type, turned into words from
                        // snake case, with the cafe name, separated by a comma.
                        UiCafeRestaurant(id = vendor.id,
                                eventId = cafeEvent.id,
                                serviceStartDateTime = serviceStartTime,
                                cuisineName = vendor.cuisine,
                                restaurantName = vendor.name,
                                imageUrl = vendor.essenceShotUrl,
                                thumbImageUrl = vendor.logoUrl,
                                mealPeriodWithTime = mealPeriodLabel,
                                stationTypeWithCafeName = "${vendor.stationType.snakeCaseToWords()}, ${cafeEvent.cafeName}",
                                eventVendorId = vendor.popupEventVendorId,
                                mobileOrderingTime = if (vendor.mobileOrdering.enabled) mobileOrderingModelMapper.getStatusMessage(vendor.mobileOrdering.enabled, vendor.mobileOrderingWindow) else null)
                    }
                }
    }

    /**
     * The meal period comes from the caller, not from the vendors, so every row shares a single
     * label built from the event's start and end times.
     */
    override fun mapPopupItems(popupEvent: PopupEventResponse, mealPeriod: MealPeriodSection.MealPeriod): List<UiPopupRestaurant> {
        val orderingWindowEndTime = popupEvent.eventEndTime.parseIsoDateTime()
        val venues = popupEvent.vendors

        if (!popupEvent.isActive || venues.isEmpty() || !orderingWindowEndTime.isAfterNow) {
            return emptyList()
        }

        val eventStartTime = popupEvent.eventStartTime.parseIsoDateTime()
        val eventStartEndTime = formatTimeWindow(eventStartTime, orderingWindowEndTime)
        val mealPeriodEventTime = "${mealPeriodLabel(mealPeriod)} ($eventStartEndTime)"

        return venues.map { vendor ->
            val vendorLocation = vendor.location?.name?.let { "${popupEvent.accountName} ($it)" } ?: "${popupEvent.accountName}"
            // The location reads "Account (Location)" when the vendor has a location name and
            // otherwise just the account name; nullable vendor strings become empty strings.
            UiPopupRestaurant(restaurantId = vendor.id,
                    eventId = popupEvent.id,
                    eventStartTime = eventStartTime,
                    eventVendorId = vendor.popupEventVendorId,
                    accountWithLocation = vendorLocation,
                    restaurantName = vendor.name.orEmpty(),
                    cuisineName = vendor.menuTemplate?.cuisine.orEmpty(),
                    imageUrl = vendor.essenceShotUrl.orEmpty(),
                    thumbImageUrl = vendor.logoUrl.orEmpty(),
                    mealPeriodWithTime = mealPeriodEventTime,
                    mobileOrderingTime = if (vendor.isMobileOrderingEnabled) mobileOrderingModelMapper.getStatusMessage(vendor.isMobileOrderingEnabled, vendor.mobileOrderingWindow!!) else null)
        }
    }

    /**
     * When both ends fall on the same calendar date, in each DateTime's own zone, only clock times
     * are shown; a window from 22:00 to 02:00 the next day shows month and day on both ends.
     */
    private fun formatTimeWindow(startTime: DateTime, endTime: DateTime): String {
        val startLabelTime: String
        val endLabelTime: String

        if (startTime.toLocalDate() == endTime.toLocalDate()) {
            startLabelTime = dateTimeFormatManager.formatTime(startTime)
            endLabelTime = dateTimeFormatManager.formatTime(endTime)
        } else {
            startLabelTime = dateTimeFormatManager.formatMonthDayTime(startTime)
            endLabelTime = dateTimeFormatManager.formatMonthDayTime(endTime)
        }

        return resources.getString(R.string.event_window_time, startLabelTime, endLabelTime)
    }

    private fun mealPeriodLabel(mealPeriod: MealPeriodSection.MealPeriod): String {
        // Because this when is used as an expression, it must cover every MealPeriod constant, so
        // adding a constant requires a new branch here.
        return when (mealPeriod) {
            MealPeriodSection.MealPeriod.APPETIZERS -> resources.getString(R.string.appetizers)
            MealPeriodSection.MealPeriod.BREAKFAST -> resources.getString(R.string.breakfast)
            MealPeriodSection.MealPeriod.LUNCH -> resources.getString(R.string.lunch)
            MealPeriodSection.MealPeriod.DINNER -> resources.getString(R.string.dinner)
        }
    }

}
