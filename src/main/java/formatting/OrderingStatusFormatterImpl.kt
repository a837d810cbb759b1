/*
 * Builds the mobile ordering status line. The window is turned into a start and end DateTime, and
 * the current time then picks a closes-in or open-until message, an opens-at message, or none. A
 * preference can force the message on even when ordering is disabled.
 */
package formatting

import android.content.res.Resources
import app.datetime2.DateFormatter
import app.extensions.isBetween
import app.extensions.isToday
import app.sharedpreferences.SharedPreferencesManager
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.MobileOrderingWindow
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Minutes
import schedule.WindowTimeMapper

class OrderingStatusFormatterImpl @Inject constructor(
    private val mobileOrderingTimeWindowManager: WindowTimeMapper,
    private val preferencesManager: SharedPreferencesManager,
    private val dateTimeFormatManager: DateFormatter,
    private val resources: Resources
) : OrderingStatusFormatter {

    override fun getStatusMessage(
        mobileOrderingEnabled: Boolean,
        mobileOrderingWindow: MobileOrderingWindow
    ): String? {
        // If mobile ordering is disabled and not force enabled, there is no status to display
        if (!mobileOrderingEnabled && !preferencesManager.isMobileOrderingForceEnabled) {
            // Example: with enabled false and force false, null is returned and the window is
            // never read.
            return null
        }

        val now = DateTime.now()
        val window = mobileOrderingTimeWindowManager.toDateTimeRange(mobileOrderingWindow)
        // isBetween is checked first, so a time inside the window never reaches the before-start
        // branch. Any time after the window falls through to null.
        return if (now.isBetween(window.first, window.second)) {
            formatClosesIn(now, window.second)
        } else if (now.isBefore(window.first)) {
            formatOpensAt(window.first)
        } else {
            null
        }
    }

    private fun formatOpensAt(openTime: DateTime): String {
        val openTimeString = dateTimeFormatManager.formatHourOrTime(openTime)
        // An opening later today shows only the time; an opening on any other day also adds the
        // month and day.
        return if (openTime.isToday()) {
            resources.getString(R.string.mobile_ordering_opens_at, openTimeString)
        } else {
            resources.getString(
                R.string.mobile_ordering_opens_at_on,
                openTimeString,
                dateTimeFormatManager.formatMonthDay(openTime)
            )
        }
    }

    private fun formatClosesIn(now: DateTime, closeTime: DateTime): String {
        // Partial minutes are dropped. A value of 30 or less uses the plural closes-in text, so 12
        // passes 12 as both quantity and argument, while 45 shows the closing time instead.
        val minutesToClose = Minutes.minutesBetween(now, closeTime).minutes
        return if (minutesToClose <= 30) {
            resources.getQuantityString(R.plurals.mobile_ordering_closes_in, minutesToClose, minutesToClose)
        } else {
            resources.getString(
                R.string.mobile_ordering_open_until,
                dateTimeFormatManager.formatHourOrTime(closeTime)
            )
        }
    }

    companion object
}
