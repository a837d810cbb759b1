/*
 * Caches the user's credit cards and publishes the current default card through a BehaviorSubject
 * that starts with a placeholder card of id -1. Session changes and app resume refetch cards only
 * when the session has a valid order, while a session reset empties the list. Each successful
 * fetch passes through updateCards, which replaces the cache and picks the new default under a
 * lock.
 */
package com.qualafen.pelteria.manager.credit_card

import app.api.service.CardApiService
import com.qualafen.pelteria.data.api.model.rest.response.cart.CreditCardResponse
import com.qualafen.pelteria.data.api.model.rest.response.cart.CreditCardsResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.payment2.CreditCardsViewModel
import io.reactivex.rxjava3.core.Single
import app.extensions.subscribeOnIoSingle
import app.order.session.SessionManager
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Stores credit card related data. Exposes access to current selected card.
 */
internal class CreditCardManager(
        private val cardApiService: CardApiService,
        private val accountManager: SessionManager
) : CreditCardsViewModel {

    init {
        accountManager.addListener { refreshCardsIfLoggedIn() }
        accountManager.addResetListener { updateCards(CreditCardsResponse(listOf())) }
    }

    private val defaultCard = CreditCardResponse(-1)
    private val defaultCardSubject = BehaviorSubject.createDefault(defaultCard)
    private var cards: CreditCardsResponse = CreditCardsResponse(listOf())
    private val disposables = CompositeDisposable()

    /**
     * Cancels in-flight fetches and selections; onAppResumed starts a new fetch.
     */
    override fun onAppPaused() {
        disposables.clear()
    }

    override fun onAppResumed() {
        refreshCardsIfLoggedIn()
    }

    private fun Single<CreditCardsResponse>.toResult(): Single<CreditCardsResponse> =
        doOnSuccess { updateCards(it) }
            .onErrorResumeNext { if(cards.creditCards.isNotEmpty()) Single.just(cards) else Single.error(it) }
            .subscribeOnIoSingle()

    private fun refreshCardsIfLoggedIn() {
        if (accountManager.hasValidOrder()) fetchCards().subscribe({}, {}).addTo(disposables)
    }

    private fun updateCards(newCards: CreditCardsResponse) = synchronized(this) {
        // For example, with [A, B(default)] B is chosen, with [A, B] and no default B is chosen,
        // and with an empty list the placeholder is chosen.
        val defaultCardResponse = newCards.creditCards.firstOrNull { it.default } ?: newCards.creditCards.lastOrNull() ?: defaultCard
        defaultCardSubject.onNext(defaultCardResponse)
        cards = newCards
    }

    override fun fetchCards(): Single<CreditCardsResponse> =
        cardApiService.fetchCards().toResult()

    override fun requestCardToken(braintreeNonce: String): Single<String> =
            cardApiService.requestCardToken(braintreeNonce)
                    .flatMap { fetchCards().flatMap { Single.just("") } }
                    .subscribeOnIoSingle()

    override fun observeCard() = defaultCardSubject.distinctUntilChanged()!!

    /**
     * If no card has the given id, every card is cleared as default and the subject keeps its old
     * value. API errors are ignored.
     */
    override fun selectCard(id: Long) {
        for (card in cards.creditCards) {
            card.setDefault(card.id == id)
            if (card.default) {
                defaultCardSubject.onNext(card)
            }
        }
        cardApiService
            .selectCard(creditCardId = id)
            .subscribe({}, {})
            .addTo(disposables)
    }
}
