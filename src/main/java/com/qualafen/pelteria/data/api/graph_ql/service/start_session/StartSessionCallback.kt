/*
 * Turns the outcomes of the user-fetching GraphQL callback into a single-result RxJava emitter. It
 * emits the whole GetUserResponseWrapper on success and a Throwable on every other path. Each
 * handler does nothing once the subscriber has disposed.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.start_session

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_user.GetUserResponseWrapper
import retrofit2.Call
import io.reactivex.rxjava3.core.SingleEmitter
import app.password.validation.CollectionUtils

class StartSessionCallback(private val e: SingleEmitter<GetUserResponseWrapper>) : GraphQLCallback<GetUserResponseWrapper>() {

    override fun onProtocolErrors(protocolErrors: MutableList<GraphQLProtocolErrorResponse>) {
        if (!e.isDisposed) {
            val throwable: Throwable
            // If no protocol error came back, a generic Throwable is built so the Single still
            // ends in error. Otherwise only the first error is passed on.
            if (CollectionUtils.isCollectionEmpty(protocolErrors)) {
                throwable = Throwable("GraphQLProtocol callback without protocol errors")
            } else {
                throwable = protocolErrors[0]
            }
            e.onError(throwable)
        }
    }

    override fun handleFailure(
        call: Call<BaseGraphQLResponse<GetUserResponseWrapper>>,
        t: Throwable
    ) {
        // Failures of a cancelled call are dropped instead of emitted.
        if (!e.isDisposed && !call.isCanceled) {
            e.onError(t)
        }
    }

    override fun onSuccess(getUserWrapper: GetUserResponseWrapper?) {
        if (e.isDisposed) {
            return
        }

        // A null wrapper counts as an error, not an empty success.
        if (getUserWrapper != null) {
            e.onSuccess(getUserWrapper)
        } else {
            val throwable = Throwable("GetUserResponseWrapper is null")
            e.onError(throwable)
        }
    }
}
