/*
 * Declares the schedule state that callers share: the schedule dates, the selected date and
 * account, two Boolean streams and a Boolean mode, plus streams of schedules and of date and
 * enrollment pairs, each able to refresh its data first.
 */
package schedule2

import app.popup.EnrollmentEntity
import com.qualafen.pelteria.data.api.model.rest.response.schedule.ScheduleResponse
import io.reactivex.rxjava3.core.Observable
import org.joda.time.LocalDate

interface ScheduleManager {
    val eventsAvailableSubject: Observable<Boolean>
    val isDeliveryMode: Boolean
    val loadingSubject: Observable<Boolean>
    val scheduleDates: Set<LocalDate>
    val selectedAccountId: Long
    val selectedDate: LocalDate
    fun enrollmentStream(refresh: Boolean): Observable<Pair<LocalDate, EnrollmentEntity>>
    fun scheduleStream(refresh: Boolean, selectFirstDate: Boolean, deeplinkEventId: Long = -1): Observable<ScheduleResponse>
    fun selectDate(localDate: LocalDate, accountId: Long)
}
