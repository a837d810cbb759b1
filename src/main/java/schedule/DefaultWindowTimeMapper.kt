/*
 * Turns a mobile ordering window's start and end strings into a pair of Joda DateTime values. It
 * parses each one as an ISO date-time, start first.
 */
package schedule

import app.config.remote.RemoteConfig
import app.extensions.DateTimeUtils
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.MobileOrderingWindow
import org.joda.time.DateTime

class DefaultWindowTimeMapper(
    private val remoteConfigManager: RemoteConfig
) : WindowTimeMapper {

    /**
     * Callers read first as the window's start and second as its end.
     */
    override fun toDateTimeRange(mobileOrderingWindow: MobileOrderingWindow): Pair<DateTime, DateTime> {
        val startTime = DateTimeUtils.parseIsoDateTime(mobileOrderingWindow.startTime)
        val endTime = DateTimeUtils.parseIsoDateTime(mobileOrderingWindow.endTime)
        return Pair(startTime, endTime)
    }
}
