/*
 * Describes a named, positioned menu group and its items, each flagged as custom or not.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu

data class PopupEventMenuGroupResponse(
    val name: String,
    val position: Int,
    val isCustom: Boolean,
    val items: List<PopupEventMenuItemResponse>
)
