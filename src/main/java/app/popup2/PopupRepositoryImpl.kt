/*
 * Looks up cafe and popup events and their vendors in the first schedule that ScheduleManager
 * emits, and loads a popup vendor menu over GraphQL into a single shared cached Single.
 * getPopupMenu fills the cache, getMenuItem only reads from it, and clearCache empties it, so
 * getPopupMenu must run before getMenuItem can succeed. Before the menu is emitted, the ids of any
 * unavailable items are passed to the PaymentRepository's deletePaymentMethods.
 */
package app.popup2

import app.cart.dao.PaymentRepository
import app.extensions.GraphQLRequestFactory
import app.extensions.ifBothNotNull
import com.qualafen.pelteria.data.api.graph_ql.service.popup_event_vendor_menu.IPopupEventVendorMenuGraphQLService
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventMenuItemResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventVendorMenuResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.cafe_event.CafeEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.cafe_event.CafeVendorResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupVendorResponse
import schedule2.ScheduleManager
import io.reactivex.rxjava3.core.Single

class PopupRepositoryImpl(
    private val popupEventVendorMenuGraphQLService: IPopupEventVendorMenuGraphQLService,
    private val scheduleManager: ScheduleManager,
    private val tortaTecItemDao: PaymentRepository
) : PopupMenuManager {

    private var cachedMenu: Single<PopupEventVendorMenuResponse>? = null

    override fun findCafeVendor(eventId: Long, vendorId: Long): Single<CafeVendorResponse> {
        // firstOrError takes only the first schedule emitted, and a throw inside map becomes the
        // Single's error.
        return scheduleManager.scheduleStream(false, false)
            .map { schedule ->
                val cafeEvent = schedule.cafeEvents.find { it.id == eventId }
                // Searches getActiveVendors(), unlike findCafeEventVendor, which searches vendors,
                // so a vendor outside that list fails here.
                cafeEvent?.getActiveVendors()?.find { it.popupEventVendorId == vendorId } ?: throw NoSuchElementException("Event and/or Vendor missing")
            }.firstOrError()
    }

    override fun findCafeEventVendor(
        eventId: Long,
        vendorId: Long
    ): Single<Pair<CafeEventResponse, CafeVendorResponse>> {
        return scheduleManager.scheduleStream(false, false)
            .map { schedule ->
                val cafeEvent = schedule.cafeEvents.find { it.id == eventId }
                val cafeVendor = cafeEvent?.vendors?.find { it.popupEventVendorId == vendorId }
                // When the pairing yields null, the elvis throws NoSuchElementException, which map
                // turns into the Single's error.
                ifBothNotNull(cafeEvent, cafeVendor) { event, restaurant ->
                    Pair(event, restaurant)
                } ?: throw NoSuchElementException("Event and/or Vendor missing")
            }.firstOrError()
    }

    override fun findPopupEventVendor(
        eventId: Long,
        vendorId: Long
    ): Single<Pair<PopupEventResponse, PopupVendorResponse>> {
        return scheduleManager.scheduleStream(false, false)
            .map { schedule ->
                val popupEvent = schedule.popupEvents.find { it.id == eventId }
                val popupVendor = popupEvent?.vendors?.find { it.popupEventVendorId == vendorId }
                ifBothNotNull(popupEvent, popupVendor) { event, restaurant ->
                    Pair(event, restaurant)
                } ?: throw NoSuchElementException("Event and/or Vendor missing")
            }.firstOrError()
    }

    override fun getPopupMenu(eventId: Long, forceRefresh: Boolean): Single<PopupEventVendorMenuResponse> {
        // The cache is not keyed by eventId, so any eventId gets the stored menu unless
        // forceRefresh is true.
        if (!forceRefresh && cachedMenu != null) {
            return cachedMenu!!
        }

        val request = GraphQLRequestFactory.buildGetPopupEventVendorMenuRequest(eventId)
        // cache() runs the request once, on the first subscription, and replays its result to
        // later subscribers. It replays an error too, until forceRefresh or clearCache.
        cachedMenu = popupEventVendorMenuGraphQLService.popupEventVendorMenuOnce(request).flatMap { payloadResponse ->
            val menuResponse = payloadResponse.vendorMenu
            if (menuResponse != null) {
                val unAvailableIds = arrayListOf<Long>()
                menuResponse.menuGroups.forEach {
                    // Gathers unavailable ids across every group. For example, items 1
                    // (available), 2 and 3 (unavailable) give [2, 3].
                    unAvailableIds.addAll(it.items.filter { !it.available }.map { it.id })
                }

                // Unavailable items are removed from the cart before the menu is emitted
                var m = Single.just(menuResponse)
                if (unAvailableIds.isNotEmpty()) {
                    // onErrorComplete keeps a failed delete from failing the menu, and andThen
                    // emits the menu only after the delete finishes.
                    m = tortaTecItemDao.deletePaymentMethods(unAvailableIds).onErrorComplete().andThen(m)
                }

                m
            } else {
                // The payload's own error is used first. NoSuchElementException is the fallback.
                Single.error(payloadResponse.error ?: NoSuchElementException("Missing popup event vendor menu"))
            }
        }.cache()

        return cachedMenu!!
    }

    override fun getMenuItem(itemId: Long, position: Int): Single<PopupEventMenuItemResponse> {
        // position matches the group's position field, not its index in the list. A missing group
        // or item makes the Single fail.
        val menuItem = cachedMenu?.map { vendorMenu ->
            vendorMenu.menuGroups
                .find { it.position == position }
                ?.items
                ?.find {
                    it.id == itemId
                } ?: throw NoSuchElementException("Unable to find Menu Item. ID: $itemId Position: $position")
        }

        // With no cache, this returns an error and does not fetch the menu.
        return menuItem ?: Single.error(NoSuchElementException("No Popup Menu Cache"))
    }

    override fun clearCache() {
        // The next getPopupMenu call fetches again, and getMenuItem fails until that call is made.
        cachedMenu = null
    }
}
