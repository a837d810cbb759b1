/*
 * Starts a session by fetching the user through the authenticated GraphQL service and returns the
 * result as a Single subscribed on the RxJava IO scheduler. Subscribing calls emitStartSession,
 * which ties the emitter to a StartSessionCallback and hands that to enqueue. enqueue builds the
 * getUser call, wraps the callback in BaseGraphQLCallback with the logger and the request, and
 * starts the call asynchronously.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.start_session

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback
import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService
import com.qualafen.pelteria.data.api.graph_ql.service.BaseGraphQLCallback
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_user.GetUserResponseWrapper
import app.logging.RequestLogger
import retrofit2.Call
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

class StartSessionGraphQLService(
    private val graphQLService: AuthenticatedGraphQLService,
    private val logJsonManager: RequestLogger
) {

    private fun emitStartSession(request: GraphQLRequest, e: SingleEmitter<GetUserResponseWrapper>) {
        val startSessionCallback = StartSessionCallback(e)
        enqueue(request, startSessionCallback)
    }

    fun startSession(request: GraphQLRequest): Single<GetUserResponseWrapper> {
        return Single.create<GetUserResponseWrapper> { e ->
            emitStartSession(request, e)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * This method is public and takes any callback for the user response type. It returns the call
     * it has already enqueued, so the caller can cancel it or check its state.
     */
    fun enqueue(request: GraphQLRequest,
                           callback: GraphQLCallback<GetUserResponseWrapper>
    ): Call<BaseGraphQLResponse<GetUserResponseWrapper>> {
        val call = graphQLService.getUser(request)
        call.enqueue(BaseGraphQLCallback(callback, logJsonManager, request))
        return call
    }
}
