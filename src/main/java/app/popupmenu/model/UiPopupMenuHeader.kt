/*
 * Header row holding the event summary plus an optional description and ordering-window text.
 */
package app.popupmenu.model

data class UiPopupMenuHeader(
    val eventRestaurantSummary: UiEventRestaurantSummary,
    val restaurantDescription: String?,
    val mobileOrderingWindowTime: String?
) : UiPopupMenuEntry {

    override val entryType = UiPopupMenuEntry.EntryType.HEADER
}
