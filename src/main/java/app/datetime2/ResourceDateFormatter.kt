/*
 * Formats Joda dates and times for display with fixed patterns tied to
 * LocaleConstants.defaultLocale, and takes only the Today and Tomorrow labels from Android string
 * resources. Each pattern sits in a lazily built formatter that is created on first use and then
 * reused. The plain methods print with a single formatter. The choosing methods ask DateTimeUtils
 * whether a value is today, tomorrow or on the hour, then pick a label or pattern from the answer.
 */
package app.datetime2

import android.content.res.Resources
import app.di.LocaleConstants
import app.extensions.DateTimeUtils
import com.qualafen.pelteria.R
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class ResourceDateFormatter(private val resources: Resources) : DateFormatter {
    // Format Dates
    private val fullDateFormatter: DateTimeFormatter by lazy {
        // EEEE is the full weekday name, so 10 Aug 2018 prints as Friday, 08/10/2018 in an English
        // locale.
        DateTimeFormat.forPattern("EEEE, MM/dd/YYYY").withLocale(LocaleConstants.defaultLocale)
    }
    private val weekdayFormatter: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern("EEEE").withLocale(LocaleConstants.defaultLocale)
    }
    private val shortDateFormatter: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern("MM/dd/YYYY").withLocale(LocaleConstants.defaultLocale)
    }
    private val isoDateFormatter: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(LocaleConstants.defaultLocale)
    }


    // Format Times
    private val timeFormatter: DateTimeFormatter by lazy {
        // h is the unpadded 1-12 hour and a is the AM/PM marker, so 16:05 prints as 4:05 followed
        // by the marker.
        DateTimeFormat.forPattern("h:mma").withLocale(LocaleConstants.defaultLocale)
    }
    private val timeWeekdayFormatter: DateTimeFormatter by lazy {
        // Appends the abbreviated weekday and month/day to the time; it is used for values that
        // are not today.
        DateTimeFormat.forPattern("h:mma, EEE MM/dd").withLocale(LocaleConstants.defaultLocale)
    }
    private val hourFormatter: DateTimeFormatter by lazy {
        // Prints the hour and marker with no minutes; formatHourOrTime uses it only for times on
        // the hour.
        DateTimeFormat.forPattern("ha").withLocale(LocaleConstants.defaultLocale)
    }


    // MonthDay
    private val monthDayFormatter: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern("MMMM d").withLocale(LocaleConstants.defaultLocale)
    }
    private val shortMonthDayFormatter: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern("MM/dd").withLocale(LocaleConstants.defaultLocale)
    }

    // Misc Date + Time
    private val monthDayTimeFormatter: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern("MMMM d, h:mma").withLocale(LocaleConstants.defaultLocale)
    }
    private val isoDateTimeFormatter: DateTimeFormatter by lazy {
        // HH is the 0-23 hour, unlike the 12-hour patterns above, so 16:05:09 keeps 16 rather than
        // 4.
        DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss").withLocale(LocaleConstants.defaultLocale)
    }


    /**
     * @return "08/10"
     */
    override fun formatShortMonthDay(date: DateTime): String = shortMonthDayFormatter.print(date)

    /**
     * @return "April 22, 4:00pm"
     */
    override fun formatMonthDayTime(dateTime: DateTime)
            : String = monthDayTimeFormatter.print(dateTime)

    /**
     * @return "March 13"
     */
    override fun formatMonthDay(dateTime: DateTime)
            : String = monthDayFormatter.print(dateTime)

    /**
     * @return 2018-08-10
     */
    override fun formatIsoDate(date: LocalDate): String = isoDateFormatter.print(date)

    /**
     * @return "08/10/2018"
     */
    override fun formatShortDate(date: LocalDate): String = shortDateFormatter.print(date)

    /**
     * @return 2018-08-10 08:45:45
     */
    override fun formatIsoDateTime(dateTime: DateTime): String = isoDateTimeFormatter.print(dateTime)

    /**
     * @return "4:23pm"
     */
    override fun formatTime(dateTime: DateTime): String = timeFormatter.print(dateTime)

    /**
     * @return "08/10/2018"
     */
    override fun formatShortDate(dateTime: DateTime): String = shortDateFormatter.print(dateTime)

    /**
     * @return Today/Tomorrow/Wednesday
     */
    override fun formatDayLabel(date: LocalDate): String {
        // Today is tested before tomorrow; a date that matches neither check falls through to the
        // full weekday name.
        return when {
            DateTimeUtils.isTodayDate(date) -> resources.getString(R.string.today)
            DateTimeUtils.isTomorrow(date) -> resources.getString(R.string.tomorrow)
            else -> weekdayFormatter.print(date)
        }
    }

    /**
     * @return '10am'
     */
    override fun formatHourOrTime(dateTime: DateTime): String {
        // When isOnTheHour holds, 10:00 prints as 10 plus the marker; 10:31 falls back to
        // formatTime and keeps its minutes.
        return if (DateTimeUtils.isOnTheHour(dateTime)) {
            hourFormatter.print(dateTime)
        } else {
            formatTime(dateTime)
        }
    }

    /**
     * @return '10:31pm'
     */
    override fun formatTimeOrWeekday(dateTime: DateTime): String {
        // When isToday holds, only the time prints; otherwise the weekday and month/day follow it.
        return if (DateTimeUtils.isToday(dateTime)) {
            timeFormatter.print(dateTime)
        } else {
            timeWeekdayFormatter.print(dateTime)
        }
    }

    /**
     * @return "Today" or "Friday, 08/10/2018"
     */
    override fun formatDateOrToday(date: LocalDate): String {
        return when {
            // Only today gets a resource label; tomorrow and every other date use the full
            // weekday-and-date pattern.
            DateTimeUtils.isTodayDate(date) -> resources.getString(R.string.today)
            else -> fullDateFormatter.print(date)
        }
    }

}
