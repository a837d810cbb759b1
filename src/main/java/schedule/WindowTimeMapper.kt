/*
 * Contract for turning a mobile ordering window into a start/end DateTime pair.
 */
package schedule

import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.MobileOrderingWindow
import org.joda.time.DateTime

interface WindowTimeMapper {
    fun toDateTimeRange(mobileOrderingWindow: MobileOrderingWindow): Pair<DateTime, DateTime>
}
