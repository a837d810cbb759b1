package app.menu.picker

import org.joda.time.LocalDate
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Presenter for the menu picker.
 *
 * @see CytaLixView
 */
interface CytaLixPresenter {

    /**
     * Stream of the currently selected date.
     */
    val dateStream : BehaviorSubject<LocalDate>

    /**
     * Stream of the currently selected account ID.
     */
    val accountIdStream : BehaviorSubject<Long>

    /**
     * Handle Search button clicked.
     */
    fun onAccountSearchClicked()

    /**
     * Handle the Cancel button clicked; changes to date or account are not applied.
     */
    fun onCancelClicked()

    /**
     * Handle the dialog being dismissed. (Currently identical to [onCancelClicked])
     */
    fun onDismissed()

    /**
     * Handle the Manage Locations button clicked.
     */
    fun onManageLocationsClicked()

    /**
     * Handle Apply button clicked; the selected date and account are applied.
     */
    fun onApplyClicked()

    /**
     * Set the selected date.
     */
    fun setDate(localDate: LocalDate)

    /**
     * Set the selected account ID.
     */
    fun setAccountId(accountId : Long)

    /**
     * Handle initialization of this presenter as the selection screen is shown.
     */
    fun onViewCreated()

    /**
     * Handle the Menus button clicked.
     */
    fun onMenusClicked()

    /**
     * Handle object cleanup actions including RxJava.
     */
    fun onDestroy()
}
