/*
 * Drives the menu picker dialog. It keeps the chosen date and account in two behavior subjects,
 * builds the date and account option lists for the view, and passes the final choice to the
 * schedule manager. onViewCreated must run first: it shows the date options at once and subscribes
 * to the enrollment repository, and every emission from that repository rebuilds the account list.
 * Apply, cancel and dismiss each close the view. onDestroy clears the subscriptions held in the
 * injected disposables.
 */
package app.menu.picker

import android.content.res.Resources
import app.cart.dao.CartRepository
import app.coupons.CouponsView
import app.datetime2.DateFormatter
import app.extensions.ifBothNotNull
import app.extensions.observeOnMainObservable
import app.extensions.subscribeOnIoObservable
import app.logging.RemoteLogger
import app.ordering.option.DisplayOption
import app.popup.EnrollmentEntity
import app.provider.booking.CytaLixModelMapper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.qualafen.pelteria.R
import app.common.pair.AnalyticsEvent
import javax.inject.Inject
import org.joda.time.LocalDate
import schedule2.ScheduleManager
import tracking2.AnalyticsTracker
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * [CytaLixPresenter] implementation
 *
 * @property enrollmentDao repository abstraction for enrollment related queries
 * @property resources app resources used for header and analytics strings
 */
class CytaLixPresenterImpl @Inject constructor(
    private val view: CytaLixView,
    private val parentPresenter: CouponsView,
    private val resources: Resources,
    private val cytaLixModelMapper: CytaLixModelMapper,
    private val enrollmentDao: CartRepository,
    private val scheduleManager: ScheduleManager,
    private val trackingManager: AnalyticsTracker,
    private val dateTimeFormatManager: DateFormatter,
    private val disposables: CompositeDisposable,
    private val pelteriaLogger: RemoteLogger

) : CytaLixPresenter {

    /**
     * Seeded with the schedule manager's current date, so dateStream has a value before the user
     * picks one. setDate replaces it.
     */
    private val dateSubject : BehaviorSubject<LocalDate> = BehaviorSubject.createDefault(scheduleManager.selectedDate)
    /**
     * Starts with no value. It gets its first value either from setAccountId or from
     * handleEnrollments, which picks a default once accounts arrive.
     */
    private val accountIdSubject : BehaviorSubject<Long> = BehaviorSubject.create()

    /**
     * Both streams return the private subjects themselves, so anyone observing them sees every
     * setDate and setAccountId call.
     */
    override val accountIdStream get() = accountIdSubject
    override val dateStream get() = dateSubject

    private fun handleEnrollments(items: List<EnrollmentEntity>) {
        // The labelled apply makes this@accounts refer to the mapped account list further down,
        // because inside the inner apply the receiver is the header list.
        cytaLixModelMapper.mapAccounts(items, scheduleManager.selectedAccountId).apply accounts@{
            // With no enrollments there is nothing to choose, so the picker closes instead of
            // showing an empty list.
            if (isEmpty()) {
                view.close()
            } else {
                // Keep an existing selection; otherwise select the scheduled account, or the first
                // account, so the account stream has a value.
                if (!accountIdStream.hasValue()) {
                    // If the scheduled account is missing, the first mapped account is used.
                    // Example: scheduled account 7 with mapped accounts [3, 5] selects 3, and if 5
                    // were scheduled it would select 5.
                    accountIdStream.onNext(
                        (firstOrNull { it.accountId == scheduleManager.selectedAccountId } ?: first()).accountId
                    )
                }
                // Add a header above the location items.
                val locationItemsWithHeader = cytaLixModelMapper
                    .createHeader(resources.getString(R.string.at))
                    .let { mutableListOf<app.ordering.option.Option>(it) }
                    .apply {
                        addAll(this@accounts)
                    }
                // The view gets the header followed by every mapped account, so the list holds one
                // more item than there are accounts.
                view.showMenus(locationItemsWithHeader)
            }
        }
    }

    /**
     * Show the schedule dates below a header.
     */
    private fun showLocationOptions() {
        ArrayList<DisplayOption>().also { locationItems ->
            // Add the header above the date options.
            locationItems.add(cytaLixModelMapper.createHeader(resources.getString(R.string.see_menus_for)))
            // Map each of the schedule dates to an option.
            locationItems.addAll(cytaLixModelMapper
                .mapDates(scheduleManager.scheduleDates))
            // Unlike the account list, the date list is shown even when the schedule has no dates,
            // leaving only the header.
            view.showLocations(locationItems)
        }
    }

    /**
     * Shared by cancel and dismiss. It only closes the view and records the event; the schedule
     * manager's date and account are left unchanged.
     */
    private fun cancelChanges() {
        view.close()
        trackingManager.broadcastProperty("Picker", "CancelChanges")
    }

    private fun observeEnrollments() {
        enrollmentDao
            .observeAll()
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe(object : Observer<List<EnrollmentEntity>> {
                override fun onComplete() {
                    pelteriaLogger.logInfoMessage(
                        "rx_java_complete",
                        AnalyticsEvent("observable_name", "enrollments_stream")
                    )
                }
                // Storing the subscription here lets onDestroy's clear end it.
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                // An error ends the stream and no account list will arrive, so the picker is
                // closed after logging.
                override fun onError(e: Throwable) {
                    pelteriaLogger.logError(
                        "rx_java_error",
                        e,
                        AnalyticsEvent("observable_name", "enrollments_stream")
                    )
                    view.close()
                }
                // Every emission rebuilds the account options.
                override fun onNext(enrollments: List<EnrollmentEntity>) {
                    handleEnrollments(enrollments)
                }
            })
    }

    override fun onApplyClicked() {
        // The selection is applied only when both streams hold a value. If, for example, no
        // account was ever set because enrollments never emitted, both values are logged with the
        // error message and nothing is selected.
        ifBothNotNull(dateStream.value, accountIdStream.value) { date, accountId ->
            scheduleManager.selectDate(date, accountId)
            trackingManager.broadcastEvent(
                "Picker",
                "ApplyChanges",
                dateTimeFormatManager.formatIsoDate(date),
                accountId
            )
        } ?: pelteriaLogger.logErrorMessage(
            "invalid_ui_state",
            AnalyticsEvent("ui_state", "menu_selection_values_null"),
            AnalyticsEvent("selected_date", dateStream.value),
            AnalyticsEvent("selected_account_id", accountIdStream.value)
        )
        // The view closes whether or not the selection was applied.
        view.close()
    }

    override fun setAccountId(accountId: Long) {
        accountIdStream.onNext(accountId)
    }

    override fun onViewCreated() {
        showLocationOptions()
        observeEnrollments()
    }

    override fun onCancelClicked() {
        cancelChanges()
    }

    override fun onDismissed() {
        cancelChanges()
    }

    override fun onMenusClicked() {
        parentPresenter.navigateHome()
        trackingManager.trackScreen(resources.getString(R.string.analytics_screen_menu_picker))
    }

    override fun onAccountSearchClicked() {
        parentPresenter.openAccountSearch()
        trackingManager.broadcastProperty("Picker", "AccountSearch")
    }

    override fun onManageLocationsClicked() {
        parentPresenter.openLocations()
        trackingManager.broadcastProperty("Picker", "ManageLocations")
    }

    override fun onDestroy() {
        // clear disposes the enrollment subscription but keeps the CompositeDisposable usable, so
        // a later onViewCreated can subscribe again.
        disposables.clear()
    }

    override fun setDate(localDate: LocalDate) {
        dateStream.onNext(localDate)
    }
}
