/*
 * Sends a user request through graphQLService.getUserSettings. The GetUserResponseWrapper goes
 * either to a caller-supplied GraphQLCallback or, via updateUser, out as an RxJava Single. Both
 * routes go through updateUserWithCallback, which enqueues the call wrapped in BaseGraphQLCallback
 * with the logger and request. It hands the Call back to the caller. For the Single route,
 * runUpdateUser supplies a callback that ends the subscription's emitter with one success or
 * error.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.create_user

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback
import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService
import com.qualafen.pelteria.data.api.graph_ql.service.BaseGraphQLCallback
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_user.GetUserResponseWrapper

import app.logging.RequestLogger

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.Call

internal class UpdateUserGraphQLService(
    private val graphQLService: AuthenticatedGraphQLService,
    private val logJsonManager: RequestLogger
) {

    /**
     * Ignores the Call returned by updateUserWithCallback, so only the emitter ties this
     * subscription to its request.
     */
    private fun runUpdateUser(request: GraphQLRequest, emitter: SingleEmitter<GetUserResponseWrapper>) {
        updateUserWithCallback(
            request,
            object : GraphQLCallback<GetUserResponseWrapper>() {
                override fun onProtocolErrors(protocolErrors: MutableList<GraphQLProtocolErrorResponse>) {
                    if (!emitter.isDisposed) {
                        // Uses the error at index 0. An empty list gives a plain Throwable, so the
                        // Single cannot hang.
                        emitter.onError(protocolErrors.getOrElse(0) {
                            Throwable("GraphQLProtocol callback without protocol errors")
                        })
                    }
                }

                override fun handleFailure(
                    call: Call<BaseGraphQLResponse<GetUserResponseWrapper>>,
                    t: Throwable
                ) {
                    // Retrofit delivers a cancelled call as a failure, and checking isCanceled
                    // stops cancellation from appearing as an error.
                    if (!emitter.isDisposed && !call.isCanceled) {
                        emitter.onError(t)
                    }
                }

                override fun onSuccess(wrapper: GetUserResponseWrapper?) {
                    if (emitter.isDisposed) return
                    // Emits the wrapper itself. A null body fails instead, because a Single cannot
                    // carry null.
                    if (wrapper != null) {
                        emitter.onSuccess(wrapper)
                    } else {
                        emitter.onError(Throwable("GetUserResponseWrapper is null"))
                    }
                }
            }
        )
    }

    /**
     * Deferred: each subscriber triggers its own request, with the create block run on the io
     * scheduler.
     */
    fun updateUser(request: GraphQLRequest): Single<GetUserResponseWrapper> {
        return Single.create<GetUserResponseWrapper> { emitter ->
            runUpdateUser(request, emitter)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * enqueue is asynchronous, so this returns at once. The returned Call lets the caller cancel
     * the request.
     */
    fun updateUserWithCallback(
        request: GraphQLRequest,
        callback: GraphQLCallback<GetUserResponseWrapper>
    ): Call<BaseGraphQLResponse<GetUserResponseWrapper>> {
        val call = graphQLService.getUserSettings(request)
        call.enqueue(BaseGraphQLCallback(callback, logJsonManager, request))

        return call
    }

}
