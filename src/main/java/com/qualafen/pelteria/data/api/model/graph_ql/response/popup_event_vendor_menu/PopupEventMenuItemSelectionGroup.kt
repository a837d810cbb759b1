/*
 * Describes an item's selection group: its options, optional default, min and max selection
 * counts, item positions and POS visibility.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu

data class PopupEventMenuItemSelectionGroup(
    val id: String,
    val defaultSelection: PopupEventMenuItemSelectionGroupOptionResponse?,
    val itemPositions: List<String>,
    val maxSelections: Int,
    val minSelections: Int,
    val namePublic: String,
    val options: List<PopupEventMenuItemSelectionGroupOptionResponse>,
    val showOnPos: Boolean
)
