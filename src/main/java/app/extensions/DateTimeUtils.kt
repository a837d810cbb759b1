/*
 * Joda-Time helpers for parsing ISO-8601 strings without milliseconds in the device's default
 * zone, checking dates against today's, and converting a date to its start of day; the object
 * below only delegates to these top-level functions.
 */
package app.extensions

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * A getter, so each parse builds a fresh formatter with the default zone in force at that moment.
 * Input needs seconds and an offset but no fraction of a second, and other forms throw
 * IllegalArgumentException.
 */
private val isoFormatter: DateTimeFormatter
    get() = ISODateTimeFormat.dateTimeNoMillis().withZone(DateTimeZone.getDefault())

/**
 * Both bounds are exclusive, so an instant equal to either end returns false.
 */
fun DateTime.isBetween(firstDateTime: DateTime, secondDateTime: DateTime): Boolean =
    isAfter(firstDateTime) && isBefore(secondDateTime)

/**
 * Takes the date in this DateTime's own zone and compares it with today's date in the default
 * zone.
 */
fun DateTime.isToday(): Boolean = toLocalDate().isTodayDate()
fun LocalDate.isTodayDate() = this == LocalDate.now()
fun LocalDate.isTomorrow() = this == LocalDate.now().plusDays(1)
fun DateTime.isOnTheHour(): Boolean = minuteOfHour().get() == 0

/**
 * Gives midnight of the date in the default zone, in ISO chronology.
 */
fun LocalDate.startOfDay(): DateTime = this.toDateTimeAtStartOfDay().toDateTimeISO()

fun parseIsoDateTime(date: String): DateTime {
    return isoFormatter.parseDateTime(date)
}

fun String.isoToDateTime(): DateTime = parseIsoDateTime(this)

/**
 * Parses a full date-time first, so a bare date without a time part fails, then keeps only the
 * date in the parsed zone.
 */
fun parseIsoDate(date: String): LocalDate {
    return parseIsoDateTime(date).toLocalDate()
}

/**
 * The same helpers called as DateTimeUtils.x(value), the form Java callers and several Kotlin
 * callers use; each one hands over to the function above.
 */
object DateTimeUtils {
    @JvmStatic fun parseIsoDateTime(date: String): DateTime = app.extensions.parseIsoDateTime(date)
    @JvmStatic fun parseIsoDate(date: String): LocalDate = app.extensions.parseIsoDate(date)
    @JvmStatic fun isToday(dateTime: DateTime): Boolean = dateTime.isToday()
    @JvmStatic fun isTodayDate(date: LocalDate): Boolean = date.isTodayDate()
    @JvmStatic fun isTomorrow(date: LocalDate): Boolean = date.isTomorrow()
    @JvmStatic fun isOnTheHour(dateTime: DateTime): Boolean = dateTime.isOnTheHour()
    @JvmStatic fun startOfDay(date: LocalDate): DateTime = date.startOfDay()
}
