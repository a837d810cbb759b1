/*
 * Contract for mapping popup event vendor details into a flat UiPopupMenuEntry list.
 */
package app.checkout

import app.popupmenu.model.PopupEventVendorMenuDetails
import app.popupmenu.model.UiPopupMenuEntry

interface PopupEventMenuMapper {
    fun mapMenu(popupEventVendorMenuDetails: PopupEventVendorMenuDetails): List<UiPopupMenuEntry>
}
