/*
 * Bundles a popup event, its vendor, that vendor's menu response and the related TortaTec item
 * entities into one value. As a data class, it is compared and copied field by field.
 */
package app.popupmenu.model

import app.popup.TortaTecItemEntity
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventVendorMenuResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupVendorResponse

data class PopupEventVendorMenuDetails(
    val popupEventResponse: PopupEventResponse,
    val popupVendorResponse: PopupVendorResponse,
    val popupEventVendorMenu: PopupEventVendorMenuResponse,
    val tortaTecItems: List<TortaTecItemEntity>
)
