/*
 * Builds a meal period's rows: a title, then the placed orders, then the popups, or nothing at all
 * when both lists are empty.
 */
package app.dailyevents2

class MealPeriodOrdersSection(
  mealPeriod: MealPeriodSection.MealPeriod,
  sectionTitle: String,
  val popupRestaurants: MutableList<UiPopupRestaurant>,
  val ordersPlaced: MutableList<UiOrderPlaced>,
) : MealPeriodSection(mealPeriod, sectionTitle) {

  fun buildItems(): List<DailyEventItem> {
    val items = mutableListOf<DailyEventItem>()

    val itemsCount = popupRestaurants.size + ordersPlaced.size
    if (itemsCount > 0) {
      items += toTitleItem()
      ordersPlaced.forEachIndexed { index, uiOrderPlaced ->
        uiOrderPlaced.setIndex(index)
        uiOrderPlaced.setCount(itemsCount)
      }
      items.addAll(ordersPlaced)

      // Popups are sorted in place by start time and follow the placed orders
      popupRestaurants.sortBy { it.eventStartTime }
      popupRestaurants.forEachIndexed { index, popupRestaurant ->
        popupRestaurant.setIndex(index + ordersPlaced.size)
        popupRestaurant.setCount(itemsCount)
      }
      items.addAll(popupRestaurants)
    }

    return items
  }
}
