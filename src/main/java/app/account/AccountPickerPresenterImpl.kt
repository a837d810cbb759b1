/*
 * Drives one account row in a picker. bind stores the AccountOption, subscribes on the main thread
 * to the parent presenter's selected-account stream and then shows the name. onAccountSelected
 * sends this row's id back to the parent, and the radio button follows whatever that stream emits
 * next.
 */
package app.account

import app.common.pair.AnalyticsEvent
import app.extensions.observeOnMainObservable
import app.logging.RemoteLogger
import app.menu.picker.CytaLixPresenter
import app.ordering.option.AccountOption
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class AccountPickerPresenterImpl(
        private val view: AccountPickerView,
        private val parentPresenter: CytaLixPresenter,
        private val pelteriaLogger: RemoteLogger,
        private val disposables: CompositeDisposable
) : AccountPickerPresenter {

    /**
     * Set only by bind; calling onAccountSelected before bind throws, because this lateinit is
     * still unset.
     */
    private lateinit var data: AccountOption

    private fun subscribeToSelection() {
        parentPresenter.accountIdStream.observeOnMainObservable()
                .subscribe({ accountId ->
                    view.setRadioButtonChecked(accountId != null && accountId == data.accountId)
                }, { throwable ->
                    pelteriaLogger.logError("rx_java_error", throwable, AnalyticsEvent("observable_name", "selected_account_subject"))
                })
                .addTo(disposables)
    }

    override fun onAccountSelected() {
        val accountId = data.accountId
        parentPresenter.setAccountId(accountId)
    }

    override fun bind(data: AccountOption) {
        this.data = data
        subscribeToSelection()
        view.showAccountName(data.accountName)
    }
}
