/*
 * Contract for mapping a cafe vendor paired with its popup-event menu response into one flat list
 * of UiPopupMenuEntry rows.
 */
package app.checkout

import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventVendorMenuResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.cafe_event.CafeVendorResponse
import app.popupmenu.model.UiPopupMenuEntry

interface CafeVendorMenuMapper {
    fun mapMenu(cafeVendorMenuPair: Pair<CafeVendorResponse, PopupEventVendorMenuResponse>): List<UiPopupMenuEntry>
}
