/*
 * Holds a section's meal period and its title texts, and turns the texts into a title row for
 * subclasses.
 */
package app.dailyevents2

open class MealPeriodSection(
  val mealPeriod: MealPeriodSection.MealPeriod,
  private val sectionTitle: String,
  private val subtitle: String? = null
) {

  enum class MealPeriod {
    APPETIZERS,
    BREAKFAST,
    LUNCH,
    DINNER;

    companion object {
      /**
       * Keys are the upper-case enum names, so parse matches "dinner" to DINNER.
       */
      private val byName = enumValues<MealPeriod>().associateBy(MealPeriod::name)

      // Unknown meal periods fall back to LUNCH
      fun parse(mealPeriod: String): MealPeriod {
        return byName[mealPeriod.uppercase()] ?: LUNCH
      }
    }
  }

  protected fun toTitleItem() = UiEventSectionTitle(sectionTitle, subtitle)
}
