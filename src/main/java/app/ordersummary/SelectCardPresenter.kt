/*
 * Runs card choices on the main dispatcher under one shared job. showItems stores the list, and
 * setItemCount uses its argument as a position in that list. The use case's Result states are
 * forwarded to the parent's progress, reload and error calls.
 */
package app.ordersummary

import app.card.CreditCard
import app.cards2.SetCardAsDefaultUseCase
import app.di.cart.CartView
import app.result3.Result
import app.sharedpreferences.SharedPreferencesManager
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Handles card selection: choosing a card makes it the default, and choosing the slot past the
 * last card starts adding a new card.
 */
class SelectCardPresenter(
    private val view: OrderSummaryView,
    private val parentPresenter: CartView,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val setCardAsDefaultUseCase: SetCardAsDefaultUseCase
) : OrderSummaryPresenter, CoroutineScope {

    private val mainDispatcher: CoroutineContext = Dispatchers.Main
    /**
     * A SupervisorJob, so a failure in one launched update does not cancel its siblings. It is the
     * parent of every launch in this scope.
     */
    private var job: CompletableJob = SupervisorJob()
    /**
     * Starts empty, so a position of 0 that arrives before showItems matches size 0 and starts
     * adding a card.
     */
    private var creditCards: List<CreditCard> = ArrayList()

    override val coroutineContext: CoroutineContext
        get() = mainDispatcher + job

    /**
     * With three cards, counts 0 to 2 pick a card and 3 starts adding one. Other values are used
     * directly as a list index.
     */
    override fun setItemCount(count: Int) {
        // The position right after the last card is not a card
        if (count == creditCards.size) {
            parentPresenter.addCard()
            view.showLoading()
        } else {
            updateCard(count)
        }
    }

    override fun showEmptyState() {
        // Cancelling the job stops any card update that is still running in this scope.
        job.cancel()
    }

    override fun showItems(creditCards: List<CreditCard>) {
        this.creditCards = creditCards
        view.displayItems(creditCards)
    }

    private fun updateCard(position: Int) {
        parentPresenter.showProgress()
        // Runs synchronously before the launch, so the default payment method is stored even if
        // the update later fails.
        sharedPreferencesManager.setDefaultPaymentMethod("CREDIT_CARD")

        // Reuses this scope's main dispatcher and job, so the cancel in showEmptyState reaches
        // this coroutine.
        launch(coroutineContext) {
            setCardAsDefaultUseCase(creditCards[position].idValue.toString()).collect(CardStateCollector())
        }
    }
    /**
     * Loading and Empty toggle the parent's progress, and Success reloads the cards. A Failure
     * whose error is null shows nothing.
     */
    private inner class CardStateCollector : FlowCollector<Result<Unit>> {
        override suspend fun emit(value: Result<Unit>) {
            when (value) {
                is Result.Loading -> parentPresenter.showProgress()
                is Result.Empty -> parentPresenter.hideProgress()
                is Result.Success -> {
                    parentPresenter.reloadCards()
                    view.hideLoading() }
                is Result.Failure -> {
                    value.error?.let { parentPresenter.showError(it.message) }
                }
            }
        }
    }
}
