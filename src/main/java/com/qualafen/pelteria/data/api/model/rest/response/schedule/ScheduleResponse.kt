/*
 * Turns a schedule payload of cafe, popup and delivery events into upcoming dates for one account.
 * Each private getter keeps the account's active events that have vendors, drops those whose
 * cutoff time has passed, and keeps the calendar date. The public getters then sort those dates
 * and take the earliest. The lists are read without null checks, so they must be assigned before
 * any getter runs.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule

import app.extensions.parseIsoDate
import app.extensions.parseIsoDateTime
import com.qualafen.pelteria.data.api.model.rest.response.schedule.cafe_event.CafeEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryVendorResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupVendorResponse
import org.joda.time.LocalDate

class ScheduleResponse {
    /**
     * These are lateinit, so reading one before it is set throws
     * UninitializedPropertyAccessException, and getFirstDate reads all three.
     */
    lateinit var cafeEvents: List<CafeEventResponse>
    lateinit var popupEvents: List<PopupEventResponse>
    lateinit var selectEvents: List<DeliveryEventResponse>

    enum class EventStatus {
        ACTIVE, AUTO_GENERATED, PROPOSED, SCHEDULED, UNKNOWN;

        companion object {
            /**
             * Keyed by each constant's exact upper-case name, so fromString("scheduled") finds
             * SCHEDULED while a value such as "cancelled" misses the map.
             */
            private val eventStatusValues = values().associateBy(EventStatus::name)

            // Matches case-insensitively; unrecognised values become UNKNOWN
            @JvmStatic
            fun fromString(status: String): EventStatus = eventStatusValues[status.uppercase()] ?: UNKNOWN
        }
    }

    private fun getCafeDates(currentAccountId: Long): List<LocalDate> {
        // Unlike the popup and delivery filters, a vendor counts here only if its own status is
        // ACTIVE.
        return cafeEvents.filter { it.accountId == currentAccountId && it.isActive() && it.getActiveVendors().isNotEmpty() }
                .mapNotNull { cafeEvent ->
                    if (parseIsoDateTime(cafeEvent.eventStartTime).isBeforeNow) {
                        null
                    } else {
                        parseIsoDate(cafeEvent.eventStartTime)
                    }
                }
    }

    private fun getSelectDates(currentAccountId: Long): List<LocalDate> {
        return selectEvents.filter { it.accountId == currentAccountId && it.isActive && it.vendors.isNotEmpty() }
                .mapNotNull { deliveryEvent ->
                    if (parseIsoDateTime(deliveryEvent.orderingWindowEndTime).isBeforeNow) {
                        null
                    } else {
                        parseIsoDate(deliveryEvent.deliveryTime)
                    }
                }
    }

    private fun getPopupDates(currentAccountId: Long): List<LocalDate> {
        return popupEvents.filter { it.accountId == currentAccountId && it.isActive && it.vendors.isNotEmpty() }
                .mapNotNull { popupEvent ->
                    if (parseIsoDateTime(popupEvent.eventStartTime).isBeforeNow) {
                        null
                    } else {
                        parseIsoDate(popupEvent.eventStartTime)
                    }
                }
    }


    fun getFirstDate(currentAccountId: Long): LocalDate? {
        // Dates from different kinds may repeat; sorting puts the earliest first, and an empty
        // list yields null.
        return (getSelectDates(currentAccountId) + getPopupDates(currentAccountId) + getCafeDates(currentAccountId)).sorted().firstOrNull()
    }

    fun getFirstPopupDate(currentAccountId: Long): LocalDate? {
        return getPopupDates(currentAccountId).sorted().firstOrNull()
    }

    fun getFirstSelectDate(currentAccountId: Long): LocalDate? {
        return getSelectDates(currentAccountId).sorted().firstOrNull()
    }

    fun getFirstCafeDate(currentAccountId: Long): LocalDate? {
        return getCafeDates(currentAccountId).sorted().firstOrNull()
    }
}
