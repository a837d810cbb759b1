/*
 * Turns the outcome of a card-creation GraphQL call into the result of an RxJava Single. Each
 * callback sends a success or an error to the SingleEmitter it was given. It sends nothing once
 * the subscriber has disposed, and nothing for a failure of a cancelled call.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.create_card

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.create_card.CreateCardPayload
import com.qualafen.pelteria.data.api.model.graph_ql.response.create_card.CreateCardPayloadWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse

import io.reactivex.rxjava3.core.SingleEmitter

import retrofit2.Call

import java.util.NoSuchElementException

internal class CreateCardCallback(
    private val emitter: SingleEmitter<CreateCardPayload>
) : GraphQLCallback<CreateCardPayloadWrapper>() {

    /**
     * Only the first protocol error is raised. An empty list still fails the Single with a generic
     * error, so it never stays pending.
     */
    override fun onProtocolErrors(protocolErrors: MutableList<GraphQLProtocolErrorResponse>) {
        if (!emitter.isDisposed) {
            emitter.onError(
                protocolErrors.firstOrNull()
                    ?: GraphQLProtocolErrorResponse("Unknown Protocol Error")
            )
        }
    }

    override fun handleFailure(
        call: Call<BaseGraphQLResponse<CreateCardPayloadWrapper>>,
        t: Throwable
    ) {
        if (!emitter.isDisposed && !call.isCanceled) {
            emitter.onError(t)
        }
    }

    /**
     * A Single cannot emit null, so a null wrapper and a wrapper without createCard both fail with
     * NoSuchElementException.
     */
    override fun onSuccess(wrapper: CreateCardPayloadWrapper?) {
        if (emitter.isDisposed) return
        if (wrapper?.createCard != null) {
            emitter.onSuccess(wrapper.createCard)
        } else {
            emitter.onError(NoSuchElementException("No createCard within response wrapper"))
        }
    }
}
