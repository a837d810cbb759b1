/*
 * Single entry point that builds the daily schedule screen model from selection details.
 */
package app.ordering

import app.dailyevents2.DailyEventsSelectionDetails
import app.dailyevents2.UiDailyEventsContainer

interface ScheduleMapper {
    fun buildSchedule(selectionDetails: DailyEventsSelectionDetails): UiDailyEventsContainer
}
