/*
 * Presents one row of the date picker. bind stores the row's date, starts following the parent
 * picker's dateStream, and shows the display text. Each emitted date sets the radio button to
 * checked only when it equals this row's localDate. A tap sends the row's date to
 * CytaLixPresenter, and the row's checked state is left to the stream subscription.
 */
package di.popup

import app.common.pair.AnalyticsEvent
import app.logging.RemoteLogger
import app.menu.picker.CytaLixPresenter
import app.ordering.option.UiDateOption
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class DateOptionPresenterImpl(
    private val view: DateOptionView,
    private val parentPresenter: CytaLixPresenter,
    private val pelteriaLogger: RemoteLogger,
    private val disposables: CompositeDisposable
) : DateOptionPresenter {

    /**
     * Set by bind; onDateSelected before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var data: UiDateOption

    /**
     * Emissions are handled on the Android main thread, because the callback changes the view.
     * Stream errors are logged with the observable's name instead of being thrown.
     */
    private fun subscribeToSelection() {
        // The row follows the picker's selected date until disposables is cleared.
        parentPresenter.dateStream.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ date ->
                view.setRadioButtonChecked(date == data.localDate)
            }, { throwable ->
                pelteriaLogger.logError("rx_java_error", throwable, AnalyticsEvent("observable_name", "selected_date_subject"))
            })
            .addTo(disposables)
    }

    override fun onDateSelected() {
        // Nothing is checked here. The radio button changes only when dateStream emits.
        parentPresenter.setDate(data.localDate)
    }

    override fun bind(data: UiDateOption) {
        // Assigned before subscribing, since the callback compares against data.localDate.
        this.data = data
        // Each call to bind adds one more subscription to disposables. Every callback reads the
        // current data field.
        subscribeToSelection()
        view.showDate(data.displayDate)
    }
}
