/*
 * Turns a meal period's cafe restaurants into a flat list of display items: a title item first,
 * then the restaurants ordered by service start time, each stamped with its index and the total
 * count.
 */
package app.dailyevents2

class CafeSection(
    mealPeriod: MealPeriodSection.MealPeriod,
    sectionTitle: String,
    val cafeRestaurants: MutableList<UiCafeRestaurant>,
) : MealPeriodSection(
    mealPeriod = mealPeriod,
    sectionTitle = sectionTitle,
) {

    /**
     * Sorts and stamps cafeRestaurants in place, so the caller's list is reordered; with no
     * restaurants it returns an empty list with no title.
     */
    fun buildItems(): List<DailyEventItem> {
        val dailyEventItems = mutableListOf<DailyEventItem>()
        val restaurantsCount = cafeRestaurants.size
        if (restaurantsCount > 0) {
            dailyEventItems.add(toTitleItem()) // 0
            if (cafeRestaurants.size > 1) {
                cafeRestaurants.sortWith(ServiceTimeComparator())
            }

            cafeRestaurants.forEachIndexed { index, cafeRestaurant ->
                cafeRestaurant.setIndex(index)
                cafeRestaurant.setCount(restaurantsCount)
            }
            dailyEventItems.addAll(cafeRestaurants) // 1..size
        }
        return dailyEventItems
    }

    class ServiceTimeComparator : Comparator<UiCafeRestaurant> {
        override fun compare(first: UiCafeRestaurant, second: UiCafeRestaurant): Int {
            return compareValues(first.serviceStartDateTime, second.serviceStartDateTime)
        }
    }
}
