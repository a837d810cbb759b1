package app.api.service

import api.MainApi
import com.qualafen.pelteria.data.api.error.ApiError
import com.qualafen.pelteria.data.api.model.rest.request.AddCardRequest
import com.qualafen.pelteria.data.api.model.rest.request.UpdateCardRequest
import com.qualafen.pelteria.data.api.model.rest.response.cart.CreditCardsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The signed-in user's saved credit cards: list them, add one from a payment nonce, and make one
 * the default.
 */
class CardApiService(private val api: MainApi) {

    /**
     * Emits the user's cards as the server lists them.
     */
    fun fetchCards(): Single<CreditCardsResponse> =
        api.getCreditCards().toSingle().map { it.body()!!.data }

    /**
     * Adds the card behind the Braintree nonce; emits an empty string once it is saved.
     */
    fun requestCardToken(braintreeNonce: String): Single<String> =
        api.addCreditCard(AddCardRequest(braintreeNonce)).toSingle().map { "" }

    /**
     * Makes the card the user's default.
     */
    fun selectCard(creditCardId: Long): Completable =
        api.updateCreditCard(creditCardId, UpdateCardRequest(true)).toSingle().ignoreElement()

    /**
     * Adds the card behind the token. The call is enqueued before returning, so the returned Call
     * is needed only for cancelling.
     */
    fun addCreditCard(token: String, callback: Callback<Void>): Call<Void> {
        val call = api.addCreditCard(AddCardRequest(token))
        call.enqueue(callback)
        return call
    }

    /**
     * Runs the call when subscribed and cancels it when disposed. A response that is not
     * successful fails with an ApiError carrying its status.
     */
    private fun <T> Call<T>.toSingle(): Single<Response<T>> = Single.create { emitter ->
        emitter.setCancellable { cancel() }
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) emitter.onSuccess(response)
                else emitter.tryOnError(ApiError(response.code()))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                emitter.tryOnError(t)
            }
        })
    }
}
