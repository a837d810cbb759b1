/*
 * Holds the image, message, optional button text and reason for an empty events screen.
 */
package app.dailyevents2

data class UiEmptyDailyEvents(
  val emptyImageResId: Int,
  val message: String,
  val buttonText: String?,
  val emptyEventsReason: EmptyEventsReason
) {
  enum class EmptyEventsReason {
    MISSING_EVENTS,
    NO_ENROLLMENTS,
    ERROR
  }
}
