/*
 * Contract for turning Joda LocalDate and DateTime values into display strings.
 * ResourceDateFormatter implements it with fixed patterns, and some of its methods choose a label
 * or pattern based on the day or time.
 */
package app.datetime2

import org.joda.time.DateTime
import org.joda.time.LocalDate

interface DateFormatter {
    fun formatIsoDate(date: LocalDate): String
    fun formatShortMonthDay(date: DateTime): String
    fun formatMonthDayTime(dateTime: DateTime): String
    fun formatIsoDateTime(dateTime: DateTime): String
    fun formatMonthDay(dateTime: DateTime): String
    fun formatShortDate(date: LocalDate): String
    fun formatShortDate(dateTime: DateTime): String
    fun formatDayLabel(date: LocalDate): String

    fun formatTime(dateTime: DateTime): String
    fun formatTimeOrWeekday(dateTime: DateTime): String
    fun formatHourOrTime(dateTime: DateTime): String

    fun formatDateOrToday(date: LocalDate): String
}
