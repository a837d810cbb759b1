/*
 * Holds a vendor menu as an ordered list of groups, plus a flag for hiding prices.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu

data class PopupEventVendorMenuResponse(
        val hidePrices: Boolean,
        val menuGroups: List<PopupEventMenuGroupResponse>
)
