package app.payment2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.qualafen.pelteria.data.api.model.rest.response.cart.CreditCardResponse
import com.qualafen.pelteria.data.api.model.rest.response.cart.CreditCardsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * View model used by the registered payment methods
 */
interface CreditCardsViewModel : LifecycleObserver {

    /**
     * These handlers only fire after this observer is added to a Lifecycle. They then run on each
     * resume and each pause of that lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResumed()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppPaused()

    /**
     * Get the list of credit cards for this account
     */
    fun fetchCards() : Single<CreditCardsResponse>

    /**
     * Request a token for a card specified by the tokenized data
     */
    fun requestCardToken(card: String) : Single<String>

    /**
     * Select a credit card to use for payment processing
     */
    fun selectCard(cardId: Long)

    /**
     * Observe the card that is currently selected for payment
     */
    fun observeCard() : Observable<CreditCardResponse>
}
