/*
 * Schedule and menu lookups exposed as RxJava Singles, each yielding one result or an error. The
 * event-vendor lookups return the event and the vendor together as a Pair.
 */
package app.popup2

import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventMenuItemResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventVendorMenuResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.cafe_event.CafeEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.cafe_event.CafeVendorResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupVendorResponse
import io.reactivex.rxjava3.core.Single

/**
 * Finds the day's events and their vendors in the schedule, and loads (and caches) a pop-up
 * vendor's menu.
 */
interface PopupMenuManager {

    /**
     * Returns only the vendor, where findCafeEventVendor also returns its event.
     */
    fun findCafeVendor(eventId: Long, vendorId: Long): Single<CafeVendorResponse>

    fun findCafeEventVendor(eventId: Long, vendorId: Long): Single<Pair<CafeEventResponse, CafeVendorResponse>>

    fun findPopupEventVendor(eventId: Long, vendorId: Long): Single<Pair<PopupEventResponse, PopupVendorResponse>>

    fun getPopupMenu(eventId: Long, forceRefresh: Boolean): Single<PopupEventVendorMenuResponse>

    fun getMenuItem(itemId: Long, position: Int): Single<PopupEventMenuItemResponse>

    fun clearCache()
}
