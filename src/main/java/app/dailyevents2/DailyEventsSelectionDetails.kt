/*
 * Narrows a schedule response, mobile orders and user campaigns to one location and one day. The
 * event, order and banner lists are filtered once, when the object is built, and keep only entries
 * whose account id matches the selected location and whose date matches the selected date. The
 * has* flags and the date getters instead read the whole schedule. Equality and hashing use just
 * the five constructor arguments.
 */
package app.dailyevents2

import app.extensions.DateTimeUtils
import app.popup.EnrollmentEntity
import com.qualafen.pelteria.data.api.model.graph_ql.response.campaign.BannerResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_user.GetUserResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.MobileOrderDetailsResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.ScheduleResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.cafe_event.CafeEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupEventResponse
import org.joda.time.LocalDate

class DailyEventsSelectionDetails(
    private val scheduleResponse: ScheduleResponse,
    val selectedDate: LocalDate,
    val selectedLocation: EnrollmentEntity,
    private val mobileOrders: List<MobileOrderDetailsResponse>,
    private val userCampaigns: GetUserResponseWrapper?,
) {

    /**
     * A popup event matches when the calendar day of either its start or its end time equals
     * selectedDate; the end is only parsed when the start does not match.
     */
    val popupEvents: List<PopupEventResponse> =
        scheduleResponse.popupEvents.filter { eventResponse ->
            eventResponse.accountId == selectedLocation.accountId &&
                    (DateTimeUtils.parseIsoDate(eventResponse.eventStartTime) == selectedDate ||
                            DateTimeUtils.parseIsoDate(eventResponse.eventEndTime) == selectedDate)
        }

    /**
     * Same matching as popupEvents, applied to the schedule's cafe events.
     */
    val cafeEvents: List<CafeEventResponse> =
        scheduleResponse.cafeEvents.filter { eventResponse ->
            eventResponse.accountId == selectedLocation.accountId &&
                    (DateTimeUtils.parseIsoDate(eventResponse.eventStartTime) == selectedDate ||
                            DateTimeUtils.parseIsoDate(eventResponse.eventEndTime) == selectedDate)
        }

    /**
     * Delivery events come from selectEvents and match on the single day of their delivery time.
     */
    val deliveryEvents: List<DeliveryEventResponse> =
        scheduleResponse.selectEvents.filter { eventResponse ->
            eventResponse.accountId == selectedLocation.accountId &&
                    DateTimeUtils.parseIsoDate(eventResponse.deliveryTime) == selectedDate
        }

    /**
     * Orders match on the account id nested in each order and on the day of its pickup time.
     */
    val mobileOrdersForDate = mobileOrders.filter { orderResponse ->
        orderResponse.account.id == selectedLocation.accountId &&
                DateTimeUtils.parseIsoDate(orderResponse.pickupInfo.pickupTime) == selectedDate
    }

    /**
     * Null when userCampaigns or any link in the user chain is null; otherwise the banners of all
     * active campaigns, flattened in campaign order, with campaigns lacking banners skipped.
     */
    val banners: List<BannerResponse>? = userCampaigns?.user?.user?.activeCampaigns
        ?.filter { campaignsResponse -> !campaignsResponse.banners.isNullOrEmpty() }
        ?.flatMap { campaignsResponse ->
            campaignsResponse.banners ?: emptyList()
        }

    /**
     * These flags look at the unfiltered schedule lists, so they are true even when nothing
     * matches the selected location or date.
     */
    val hasPopupEvents: Boolean = scheduleResponse.popupEvents.isNotEmpty()
    val hasCafeEvents: Boolean = scheduleResponse.cafeEvents.isNotEmpty()
    val hasDeliveryEvents: Boolean = scheduleResponse.selectEvents.isNotEmpty()

    /**
     * Recomputed on every read from the schedule for the selected account; no value is cached.
     */
    val scheduleStartDate: LocalDate?
        get() = scheduleResponse.getFirstCafeDate(selectedLocation.accountId)

    val scheduleEndDate: LocalDate?
        get() = scheduleResponse.getFirstSelectDate(selectedLocation.accountId)

    val serviceStartDate: LocalDate?
        get() = scheduleResponse.getFirstDate(selectedLocation.accountId)

    val serviceEndDate: LocalDate?
        get() = scheduleResponse.getFirstPopupDate(selectedLocation.accountId)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyEventsSelectionDetails) return false

        if (scheduleResponse != other.scheduleResponse) return false
        if (selectedDate != other.selectedDate) return false
        if (selectedLocation != other.selectedLocation) return false
        if (mobileOrders != other.mobileOrders) return false
        if (userCampaigns != other.userCampaigns) return false

        return true
    }

    /**
     * Combines the same five inputs as equals with the factor 31, a null userCampaigns adding 0,
     * so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = scheduleResponse.hashCode()
        result = 31 * result + selectedDate.hashCode()
        result = 31 * result + selectedLocation.hashCode()
        result = 31 * result + mobileOrders.hashCode()
        result = 31 * result + (userCampaigns?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DailyEventsSelectionDetails(" +
                "scheduleResponse=$scheduleResponse, " +
                "selectedDate=$selectedDate, " +
                "selectedLocation=$selectedLocation, " +
                "mobileOrders=$mobileOrders, " +
                "userCampaigns=$userCampaigns)"
    }
}
