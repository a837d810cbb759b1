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
import br.b_2
import br.c_2
import com.qualafen.pelteria.R
import hg.AnalyticsEvent
import javax.inject.Inject
import org.joda.time.LocalDate
import schedule2.ScheduleManager
import tracking2.AnalyticsTracker
import xq.u_2
import app.store.a_2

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
    private val disposables: b_2,
    private val pelteriaLogger: RemoteLogger

) : CytaLixPresenter {

    private val dateSubject : a_2<LocalDate> = a_2.p0(scheduleManager.selectedDate)
    private val accountIdSubject : a_2<Long> = a_2.o0()

    /**
     * Both streams expose the private fields themselves, so the setters and the readers share
     * state.
     */
    override val accountIdStream get() = accountIdSubject
    override val dateStream get() = dateSubject

    private fun handleEnrollments(items: List<EnrollmentEntity>) {
        // The currently selected account ID is passed along when the enrollments are mapped to
        // account options.
        cytaLixModelMapper.mapAccounts(items, scheduleManager.selectedAccountId).apply accounts@{
            // With no accounts there is nothing to pick, so the picker closes.
            if (isEmpty()) {
                view.close()
            } else {
                // Select the first account by default so the account stream has a value.
                accountIdStream.e(first().accountId)
                // Add a header above the location items.
                val locationItemsWithHeader = cytaLixModelMapper
                    .createHeader(resources.getString(R.string.at))
                    .let(::mutableListOf)
                    .apply {
                        // this@accounts is the mapped account list, not the header list being
                        // built.
                        addAll(this@accounts)
                    }
                // The header is first, so the view gets one more item than there are accounts.
                view.showMenus(locationItemsWithHeader)
            }
        }
    }

    /**
     * Show the schedule dates below a header.
     */
    private fun showLocationOptions() {
        // The header goes first, so the view receives one more item than there are schedule dates.
        ArrayList<DisplayOption>().also { locationItems ->
            // Add the header above the date options.
            locationItems.add(cytaLixModelMapper.createHeader(resources.getString(R.string.see_menus_for)))
            // Map each of the schedule dates to an option.
            locationItems.addAll(cytaLixModelMapper
                .mapDates(scheduleManager.scheduleDates))
            view.showLocations(locationItems)
        }
    }

    /**
     * Nothing is passed to scheduleManager here, so the pending date and account are discarded.
     */
    private fun cancelChanges() {
        view.close()
        trackingManager.broadcastProperty("Picker", "CancelChanges")
    }

    private fun observeEnrollments() {
        // The handlers touch the view, which is why the stream is observed on the main thread
        // after subscribing on IO.
        enrollmentDao
            .observeCartItems()
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .b(object : u_2<List<EnrollmentEntity>> {
                override fun a() {
                    pelteriaLogger.logInfoMessage(
                        "rx_java_complete",
                        AnalyticsEvent("observable_name", "enrollments_stream")
                    )
                }
                // The object received here is kept in disposables, which onDestroy acts on.
                override fun c(d: c_2) {
                    disposables.a(d)
                }
                // A failed stream leaves no accounts to choose from, so the picker closes after
                // logging.
                override fun onError(e: Throwable) {
                    pelteriaLogger.logError(
                        "rx_java_error",
                        e,
                        AnalyticsEvent("observable_name", "enrollments_stream")
                    )
                    view.close()
                }
                // Every emission rebuilds the account options and resets the default account.
                override fun e(enrollments: List<EnrollmentEntity>) {
                    handleEnrollments(enrollments)
                }
            })
    }

    override fun onApplyClicked() {
        // If either value is null, scheduleManager is left unchanged and both values are logged
        // instead.
        ifBothNotNull(dateStream.q0(), accountIdStream.q0()) { date, accountId ->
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
            AnalyticsEvent("selected_date", dateStream.q0()),
            AnalyticsEvent("selected_account_id", accountIdStream.q0())
        )
        // The picker closes whether or not the selection was applied.
        view.close()
    }

    override fun setAccountId(accountId: Long) {
        accountIdStream.e(accountId)
    }

    override fun onViewCreated() {
        // Dates are shown right away. Accounts appear only once the enrollment stream emits.
        showLocationOptions()
        observeEnrollments()
    }

    override fun onCancelClicked() {
        cancelChanges()
    }

    /**
     * Dismissal is treated the same as Cancel, so nothing is applied.
     */
    override fun onDismissed() {
        cancelChanges()
    }

    override fun onMenusClicked() {
        parentPresenter.reloadCoupons()
        trackingManager.trackScreen(resources.getString(R.string.analytics_screen_menu_picker))
    }

    override fun onAccountSearchClicked() {
        parentPresenter.showNoNetwork()
        trackingManager.broadcastProperty("Picker", "AccountSearch")
    }

    override fun onManageLocationsClicked() {
        parentPresenter.showOffline()
        trackingManager.broadcastProperty("Picker", "ManageLocations")
    }

    /**
     * The enrollment subscription is among the entries held in disposables.
     */
    override fun onDestroy() {
        disposables.f()
    }

    override fun setDate(localDate: LocalDate) {
        dateStream.e(localDate)
    }
}
