/*
 * Keeps schedule and enrollment state for a seven-day window starting today. One cached schedule
 * request and one cached enrollments request are shared by subscribers until a refresh or a
 * session reset replaces them, and each schedule result updates persisted flags and two Boolean
 * subjects. The selected date and account live in BehaviorSubjects: scheduleStream can move them
 * from schedule data, selectDate sets them directly, and enrollmentStream pairs the date with the
 * location loaded for the current account. Field initializers run before init, so the dates exist
 * before the schedule request is built.
 */
package schedule2

import app.analytics2.EcommerceAnalytics
import app.api.service.ScheduleApiService
import app.extensions.DateTimeUtils
import app.extensions.anyMatch
import app.extensions.subscribeOnIoObservable
import app.common.pair.AnalyticsEvent
import app.logging.RemoteLogger
import app.order.session.SessionManager
import app.popup.EnrollmentEntity
import app.sharedpreferences.SharedPreferencesManager
import com.qualafen.pelteria.data.api.model.rest.response.enrollments.EnrollmentsResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.ScheduleResponse
import com.qualafen.pelteria.manager.enrollment.EnrollmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.joda.time.LocalDate
import tracking2.AnalyticsTracker

/**
 * accountManager is used only in init to register the reset listener, so it is not kept as a
 * field.
 */
class ScheduleManagerImpl(
    private val scheduleApiService: ScheduleApiService,
    private val enrollmentManager: EnrollmentManager,
    private val preferencesManager: SharedPreferencesManager,
    private val trackingManager: AnalyticsTracker,
    private val logger: RemoteLogger,
    private val firebaseAnalyticsManager: EcommerceAnalytics,
    accountManager: SessionManager
) : ScheduleManager {

    /**
     * Holds the selected date, which enrollmentStream combines with enrollments, so every date
     * change re-emits the latest enrollment.
     */
    private val selectedDateSubject: BehaviorSubject<LocalDate>
    /**
     * Holds the selected account id; a session reset and an empty enrollment list push -1, and
     * each new value makes createEnrollmentsStream load that account's location.
     */
    private val selectedAccountIdSubject: BehaviorSubject<Long>
    /**
     * Must be declared before scheduleObservable, because createScheduleObservable reads
     * scheduleDates, which returns this set; in the other order it would find the set still null.
     */
    private var selectedDates: MutableSet<LocalDate> = createScheduleDates()
    /**
     * cache() runs the request once, on the first subscription, and replays its result (an error
     * too) to later subscribers; the lambdas that touch loadingSubject run only then, after init
     * has assigned it.
     */
    private var scheduleObservable: Observable<ScheduleResponse> = createScheduleObservable()
    private var enrollmentsObservable: Observable<EnrollmentsResponse> = createEnrollmentsObservable()

    /**
     * Typed as BehaviorSubject, narrower than the interface's Observable, so this class can push
     * values.
     */
    override val loadingSubject: BehaviorSubject<Boolean>
    override val eventsAvailableSubject: BehaviorSubject<Boolean>

    override val scheduleDates: Set<LocalDate>
        // TODO: assuming the first value will be the earliest date and the last value will be the latest date
        get() = selectedDates

    override val selectedDate: LocalDate
        get() = selectedDateSubject.value ?: scheduleDates.first()

    override val isDeliveryMode: Boolean
        get() = preferencesManager.isPopupsEnabled

    override val selectedAccountId: Long
        get() = selectedAccountIdSubject.value ?: preferencesManager.previouslySelectedAccount

    init {
        selectedDateSubject = BehaviorSubject.createDefault(scheduleDates.first())
        selectedAccountIdSubject = BehaviorSubject.createDefault(preferencesManager.previouslySelectedAccount)
        // isDeliveryMode reads the popup flag stored by the last schedule result, so observers get
        // a value before any request completes.
        loadingSubject = BehaviorSubject.createDefault(isDeliveryMode)
        eventsAvailableSubject = BehaviorSubject.createDefault(readEventsAvailablePreference())

        accountManager.addResetListener { resetSelection() }
    }

    private fun createEnrollmentsObservable() = enrollmentManager.fetchEnrollmentsFromApi()
        .toObservable()
        .cache()

    /**
     * Returns today and the next six days in insertion order, seven dates; starting on the 10th it
     * holds the 10th to the 16th, so first() and last() are the window's ends.
     */
    private fun createScheduleDates(): MutableSet<LocalDate> {
        return with(LocalDate.now()) {
            val linkedSet = linkedSetOf(this)
            for (i in 1..6) {
                linkedSet.add(plusDays(i))
            }
            linkedSet
        }
    }

    private fun createScheduleObservable(): Observable<ScheduleResponse> {
        val startDate = scheduleDates.first()
        // Adding a day makes the range end at midnight after the last date: dates 10th to 16th
        // request 10th 00:00 to 17th 00:00, covering all seven days.
        val endDate = scheduleDates.last().plusDays(1)

        return scheduleApiService.getSchedule(
            DateTimeUtils.startOfDay(startDate).toString(),
            DateTimeUtils.startOfDay(endDate).toString()
        )
            .toObservable()
            .doOnNext {
                // isDeliveryMode reads this stored flag, and loadingSubject carries the same value
                // to observers.
                val popupsEnabled = it.popupEvents.isNotEmpty()
                preferencesManager.isPopupsEnabled = popupsEnabled
                loadingSubject.onNext(popupsEnabled)
            }
            .doOnNext {
                // Stored so that the next start seeds eventsAvailableSubject with it through
                // readEventsAvailablePreference.
                val selectEnabled = it.selectEvents.isNotEmpty()
                preferencesManager.isDeliveryEnabled = selectEnabled
                eventsAvailableSubject.onNext(selectEnabled)
            }
            .doOnNext {
                // Counts only active events from both lists: 2 active popup events and 3 active
                // select events report 5.
                trackingManager.broadcastMetric(
                    "Menu",
                    "Events on schedule",
                    (
                            it.popupEvents.count { it.isActive } +
                                it.selectEvents.count { it.isActive }
                            ).toLong()
                )

            }
            .cache()
    }

    /**
     * The rebuild comes first so the date reset below uses the new window; the subjects are then
     * cleared whatever refreshSchedule selected.
     */
    private fun resetSelection() {
        refreshSchedule()

        // Any active enrollment stream receives -1, and its switchMap then calls loadLocation with
        // it.
        selectedAccountIdSubject.onNext(-1L)
        loadingSubject.onNext(false)
        eventsAvailableSubject.onNext(false)
        selectedDateSubject.onNext(scheduleDates.first())
    }

    /**
     * Replaces the dates and both cached requests; existing subscriptions keep the old
     * observables, and only later stream calls get the new ones.
     */
    private fun refreshSchedule() {
        selectedDates = createScheduleDates()
        scheduleObservable = createScheduleObservable()
        enrollmentsObservable = createEnrollmentsObservable()

        // A date picked on an earlier day can fall before the new window after midnight, so today,
        // the first date, is selected instead.
        if (!scheduleDates.anyMatch { it == selectedDate }) {
            selectedDateSubject.onNext(scheduleDates.first())
        }
    }

    fun readEventsAvailablePreference() = preferencesManager.isDeliveryEnabled

    override fun scheduleStream(
        refresh: Boolean,
        selectFirstDate: Boolean,
        deeplinkEventId: Long
    ): Observable<ScheduleResponse> {
        // The new cached request only starts when the returned stream is subscribed.
        if (refresh) {
            refreshSchedule()
        }

        // doOnNext is added on each call over the shared cached source, so each subscriber applies
        // its own selection arguments to the replayed response.
        return scheduleObservable.doOnNext {
            // selectFirstDate takes precedence over a deep link; when getFirstDate returns null
            // the selection stays as it is.
            if (selectFirstDate) {
                it.getFirstDate(selectedAccountId)?.let { firstDate ->
                    selectedDateSubject.onNext(firstDate)
                }
            } else if (deeplinkEventId > 0) {
                (it.selectEvents.firstOrNull { it.id == deeplinkEventId && it.isActive })?.let {
                    // Only a positive id is looked up, so the default -1 skips this; an id
                    // matching no active select event changes nothing.
                    selectDate(DateTimeUtils.parseIsoDate(it.deliveryTime), it.accountId)
                }
            }
        }
            .doOnError {
                // Logging does not consume the error; it still reaches the subscriber.
                logger.logError(
                    "schedule_error",
                    it,
                    *arrayOf(
                        AnalyticsEvent("error_type", "menu_selection"),
                        AnalyticsEvent("error_message", it.message)
                    )
                )

            }.subscribeOnIoObservable()
    }

    override fun enrollmentStream(refresh: Boolean): Observable<Pair<LocalDate, EnrollmentEntity>> {
        val enrollmentsStream = createEnrollmentsStream(refresh)
        // The date subject already holds a value, so the first pair comes with the first
        // enrollment; after that every new date or enrollment emits a pair.
        return Observable.combineLatest<LocalDate, EnrollmentEntity, Pair<LocalDate, EnrollmentEntity>>(
            selectedDateSubject, enrollmentsStream,
            BiFunction { date: LocalDate, enrollment: EnrollmentEntity -> Pair(date, enrollment) })
            .doOnError {
                logger.logError(
                    "schedule_manager_error",
                    it,
                    *arrayOf(
                        AnalyticsEvent("error_type", "menu_selection"),
                        AnalyticsEvent("error_message", it.message)
                    )
                )
            }
            .subscribeOnIoObservable()
    }

    /**
     * Without refresh the cached fetch is reused and its result replayed.
     */
    private fun createEnrollmentsStream(refresh: Boolean): Observable<EnrollmentEntity> {
        if (refresh) {
            enrollmentsObservable = createEnrollmentsObservable()
        }
        return enrollmentsObservable.flatMap {
            // Each list of enrollments replaces the previous list's location loading: a sign-out
            // empties the table, and loaders kept from earlier lists would all load the location
            // from it at once (one failure ends the stream, the others have nowhere to go).
            enrollmentManager.observeEnrollmentLocations().switchMap { enrollmentEntities ->
                if (enrollmentEntities.isEmpty()) {
                    // These updates run before the switchMap below subscribes, so the
                    // BehaviorSubject hands it the corrected id and the first load for this list
                    // uses that id.
                    selectedAccountIdSubject.onNext(-1L)
                } else if (!enrollmentEntities.anyMatch { it.accountId == selectedAccountIdSubject.value }) {
                    // Fall back to the first enrollment when the selected account is not among them
                    selectedAccountIdSubject.onNext(enrollmentEntities.first().accountId)
                    firebaseAnalyticsManager.logJoinGroup(enrollmentEntities.first().accountId)
                }
                // Every later account change loads that account's location (replacing a load still running). The loaded account is
                // persisted and seeds selectedAccountId on the next start.
                selectedAccountIdSubject.switchMap { accountId ->
                    enrollmentManager.loadLocation(accountId)
                        .doOnError {
                            // On success the persisted id comes from the loaded entity, not from
                            // the requested accountId.
                            logger.logError(
                                "enrollment_by_account_id_error",
                                it,
                                *arrayOf(AnalyticsEvent("account_id", accountId))
                            )
                        }
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .toObservable()
                        .doOnNext { preferencesManager.previouslySelectedAccount = it.accountId }
                }
            }
        }
    }

    /**
     * The date is pushed before the account, so enrollmentStream can first emit the new date with
     * the previous account's enrollment, then a new pair once that account's location loads.
     */
    override fun selectDate(day: LocalDate, accountId: Long) {
        selectedDateSubject.onNext(day)
        selectedAccountIdSubject.onNext(accountId)
    }
}
