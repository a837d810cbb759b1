/*
 * A list row with the message for a section without events.
 */
package app.dailyevents2

import app.dailyevents2.DailyEventItem.ItemType

data class UiEventSectionEmpty(
  val message: String
) : DailyEventItem {
  override val itemType: ItemType
    get() = ItemType.EMPTY_EVENTS
}
