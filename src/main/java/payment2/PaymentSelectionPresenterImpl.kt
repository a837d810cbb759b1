/*
 * Drives the payment-selection screen. When arguments arrive, it loads the saved cards, maps them
 * to display items, diffs them against the cards already shown, and pushes the list and the diff
 * to the view. Adding a card goes through the parent's drop-in flow, whose activity result yields
 * a nonce that is sent to creditCardManager; the same reload-and-diff path then refreshes the
 * list. The cards field is the shared state: every reload diffs against it and every success
 * replaces it. All subscriptions go into the injected CompositeDisposable, which clearDisposables
 * empties.
 */
package payment2

import android.content.Intent
import android.content.res.Resources
import androidx.recyclerview.widget.DiffUtil
import app.analytics2.EcommerceAnalytics
import app.checkout.payment.CreditCardMapper
import app.coupons.CouponsView
import app.extensions.observeOnMainSingle
import app.extensions.subscribeOnComputationSingle
import app.common.pair.AnalyticsEvent
import app.logging.RemoteLogger
import app.payment.dropin.DropInGateway
import app.payment2.CreditCardsViewModel
import app.popup.diff.PopupItemDiffCallback
import com.qualafen.pelteria.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.kotlin.addTo
import paymentselection.PaymentSelectionOption
import tracking2.AnalyticsTracker

// Request code used when opening the add-card flow and matched in onActivityResult
private const val REQUEST_ADD_CREDIT_CARD = 482

class PaymentSelectionPresenterImpl(
    private val view: PaymentSelectionView,
    private val parentPresenter: CouponsView,
    private val resources: Resources,
    private val creditCardManager: CreditCardsViewModel,
    private val braintreeManager: DropInGateway,
    private val trackingManager: AnalyticsTracker, private val paymentSelectionModelMapper: CreditCardMapper,
    private val pelteriaLogger: RemoteLogger,
    private val disposables: CompositeDisposable, private val firebaseAnalyticsManager: EcommerceAnalytics
) : PaymentSelectionPresenter {

    /**
     * Cards the view currently shows. It starts empty, so the first load's diff reports every card
     * as inserted.
     */
    private var cards: List<PaymentSelectionOption> = emptyList()

    override fun onBackPressed() {
        exitScreen()
    }

    /**
     * Starts adding a card: asks the parent to open drop-in with the add-card request code, then
     * records the action.
     */
    override fun onComplete() {
        parentPresenter.openDropIn(REQUEST_ADD_CREDIT_CARD)
        trackingManager.broadcastProperty("Payment Selection", "Add Card")
    }

    override fun clearDisposables() {
        disposables.clear()
    }

    override fun onCancelClicked() {
        exitScreen()
    }

    override fun onCloseClicked() {
        exitScreen()
    }

    override fun selectCard(id: Long) {
        creditCardManager.selectCard(id)
        trackingManager.broadcastProperty("Payment Selection", "Change Card")
    }

    /**
     * Emits the id of each card creditCardManager reports and skips consecutive repeats, so ids 5,
     * 5, 7 come out as 5, 7.
     */
    override fun observeSelectedCardId(): Observable<Long> = creditCardManager.observeCard()
        .map { it.id }
        .distinctUntilChanged()

    /**
     * Results for any other request code are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_ADD_CREDIT_CARD -> handleDropInResult(resultCode, data)
        }
    }

    /**
     * Starts the first card load and tracks the screen name, formatted with the event id taken
     * from the arguments.
     */
    override fun onArgumentsReceived(args: PaymentSelectionFragmentArgs) {
        loadLocalCreditCards()
        trackingManager.trackScreen(resources.getString(R.string.analytics_screen_popup_payment_selection, args.argEventId))
    }

    private fun exitScreen() {
        view.closeScreen()
        trackingManager.broadcastProperty("Payment Selection", "Exit Payment Selection")
    }

    private fun showGenericError() {
        val errorTitle = resources.getString(R.string.oops)
        val errorMessage = resources.getString(R.string.something_went_wrong)
        view.showErrorDialog(errorTitle, errorMessage)
    }

    /**
     * Only exceptions thrown synchronously by the gateway reach this catch; failures in the later
     * card request go to addCard's onError. A null nonce adds nothing and shows no error.
     */
    private fun handleDropInResult(resultCode: Int, data: Intent?) {
        try {
            val paymentMethodNonce = braintreeManager.handleDropInResult(resultCode, data)
            paymentMethodNonce?.let { addCard(it) }
        } catch (e: Exception) {
            showGenericError()
        }
    }

    private fun addCard(token: String) {
        view.showProgress()

        // Sends the nonce to creditCardManager and, only after that succeeds, refetches and diffs
        // the whole card list; a failure in either step ends in onError.
        val single = creditCardManager.requestCardToken(token)
            .flatMap { loadCreditCardsDiff() }
        single.observeOnMainSingle()
            .subscribeWith(object : DisposableSingleObserver<Pair<List<PaymentSelectionOption>, DiffUtil.DiffResult>>() {
                override fun onSuccess(paymentsDiffResultPair: Pair<List<PaymentSelectionOption>, DiffUtil.DiffResult>) {
                    view.hideProgress()

                    // Replacing cards here keeps the next diff based on what the view now shows.
                    cards = paymentsDiffResultPair.first
                    val diffResult = paymentsDiffResultPair.second

                    view.updateCards(cards, diffResult)

                    firebaseAnalyticsManager.logAddPaymentInfo()
                }

                override fun onError(error: Throwable) {
                    showGenericError()
                    view.hideProgress()
                    pelteriaLogger.logError(
                        "add_card_failure", error,
                        AnalyticsEvent("scene_name", "payment_selection")
                    )
                }
            })
            .addTo(disposables)
    }

    /**
     * Fetches the cards, maps them to display items, diffs them against the current cards field,
     * and emits the new list with its diff. It does not update cards itself, so subscribers must
     * store the first element, or later diffs compare against stale data.
     */
    private fun loadCreditCardsDiff(): Single<Pair<List<PaymentSelectionOption>, DiffUtil.DiffResult>> = (
        creditCardManager.fetchCards()
            .flatMap { cardsResponse ->
                val newCards = paymentSelectionModelMapper.mapToDisplayItems(cardsResponse.creditCards)
                val diffCallback = PopupItemDiffCallback(cards, newCards)
                calculateDiffAsync(diffCallback)
                    .flatMap { diffUtilResult ->
                        Single.just(Pair(newCards, diffUtilResult))
                    }
            }
    ).observeOnMainSingle()

    /**
     * Defers the diff until subscription and applies subscribeOnComputationSingle to set where it
     * runs.
     */
    private fun calculateDiffAsync(diffCallback: PopupItemDiffCallback): Single<DiffUtil.DiffResult> {
        val diffResultSingle = Single.create<DiffUtil.DiffResult> { emitter ->
            computeDiffResult(diffCallback, emitter)
        }
        return diffResultSingle.subscribeOnComputationSingle()
    }

    private fun computeDiffResult(diffCallback: PopupItemDiffCallback, emitter: SingleEmitter<DiffUtil.DiffResult>) {
        // Passing true enables move detection, so reordered cards are reported as moves instead of
        // removals plus insertions.
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)
        // If the subscriber has already been disposed, for example by clearDisposables, the result
        // is dropped instead of emitted.
        if (!emitter.isDisposed) {
            emitter.onSuccess(diffResult)
        }
    }

    private fun loadLocalCreditCards() {
        view.showProgress()

        loadCreditCardsDiff().observeOnMainSingle()
            .subscribeWith(object : DisposableSingleObserver<Pair<List<PaymentSelectionOption>, DiffUtil.DiffResult>>() {
                override fun onSuccess(paymentsDiffResultPair: Pair<List<PaymentSelectionOption>, DiffUtil.DiffResult>) {
                    view.hideProgress()

                    cards = paymentsDiffResultPair.first
                    val diffResult = paymentsDiffResultPair.second

                    view.updateCards(cards, diffResult)
                }

                // Unlike addCard's failure path, this uses showErrorMessage instead of a dialog
                // and logs without an event tag; on success no add-payment analytics is sent.
                override fun onError(error: Throwable) {
                    view.hideProgress()

                    pelteriaLogger.logError("local_credit_cards_error", error)

                    val errorTitle = resources.getString(R.string.oops)
                    val errorMessage = resources.getString(R.string.something_went_wrong)
                    view.showErrorMessage(errorTitle, errorMessage)
                }
            })
            .addTo(disposables)
    }
}
