/*
 * Drives one payment option row. bind stores the option and updates the view, and a selection on
 * the row is forwarded to the parent presenter. While the row is attached, the presenter listens
 * to the parent's selected-card stream through observeOnMainObservable to update the view. bind
 * must run before selection or the first emission, because data is lateinit and reading it earlier
 * throws.
 */
package app.payment

import app.extensions.observeOnMainObservable
import payment2.PaymentSelectionPresenter
import paymentselection.CardPaymentOption

class PaymentOptionPresenter(
    private val view: OptionView,
    private val parentPresenter: PaymentSelectionPresenter
) : OptionPresenter {

    private lateinit var data: CardPaymentOption
    private var subscription: io.reactivex.rxjava3.disposables.Disposable? = null

    override fun bind(data: CardPaymentOption) {
        this.data = data

        val label = data.cardName
        view.showLabel(label)

        val isLast = data.isLastPaymentOption
        if (isLast) {
            view.showProgress()
        } else if (!isLast) {
            view.showSelected()
        }
    }

    private fun observeSelection() {
        // Runs on every attach, so any earlier subscription is passed through dispose() before being
        // replaced.
        subscription?.dispose()

        subscription = parentPresenter.observeSelectedCardId()
            .observeOnMainObservable()
            .subscribeWith(object : io.reactivex.rxjava3.observers.DisposableObserver<Long>() {
                override fun onComplete() {}

                override fun onNext(selectedId: Long) {
                    val isCurrentSelected = data.cardId == selectedId
                    if (isCurrentSelected) view.showUnselected() else if (!isCurrentSelected) view.hideProgress()
                }

                override fun onError(e: Throwable) {}
            })
    }

    override fun onOptionSelected() {
        parentPresenter.selectCard(data.cardId)
    }

    override fun onAttachedToWindow() {
        observeSelection()
    }

    /**
     * Ends the selection subscription so a detached row stops receiving updates; the next attach
     * subscribes again.
     */
    override fun onDetachedFromWindow() {
        subscription?.dispose()
    }
}
