/*
 * A section title row with an optional subtitle, as made by MealPeriodSection.
 */
package app.dailyevents2

import app.dailyevents2.DailyEventItem.ItemType

data class UiEventSectionTitle(
  val title: String,
  val subtitle: String? = null
) : DailyEventItem {
  override val itemType: ItemType
    get() = ItemType.EVENT_SECTION_TITLE
}
