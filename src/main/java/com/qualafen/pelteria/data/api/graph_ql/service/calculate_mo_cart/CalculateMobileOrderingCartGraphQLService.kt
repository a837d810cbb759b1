/*
 * Wraps the authenticated GraphQL cart-calculation call in an RxJava Single. Each subscription
 * builds a Retrofit Call and enqueues it behind a BaseGraphQLCallback, which also receives the
 * logger and the request. The anonymous GraphQLCallback maps each outcome onto the emitter: the
 * first protocol error, a transport failure, or the unwrapped cart. Disposing the Single cancels
 * the Call.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.calculate_mo_cart

import app.extensions.subscribeOnIoSingle
import app.logging.RequestLogger
import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback
import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService
import com.qualafen.pelteria.data.api.graph_ql.service.BaseGraphQLCallback
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.CalculateMobileOrderingCartResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.CalculateMobileOrderingCartResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse
import java.util.NoSuchElementException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import retrofit2.Call

class CalculateMobileOrderingCartGraphQLService(
    private val graphQLService: AuthenticatedGraphQLService,
    private val logJsonManager: RequestLogger
) : ICalculateMobileOrderingCartGraphQLService {

    /**
     * Because the work sits inside Single.create, nothing is sent until subscription, and every
     * re-subscription, such as a retry, sends the request again.
     */
    override fun calculateCartOnce(request: GraphQLRequest): Single<CalculateMobileOrderingCartResponse> {
        return Single.create { emitter: SingleEmitter<CalculateMobileOrderingCartResponse> ->
            val responseCall: Call<BaseGraphQLResponse<CalculateMobileOrderingCartResponseWrapper>> =
                graphQLService.calculateMobileOrderingCart(request)
            val callback = object : GraphQLCallback<CalculateMobileOrderingCartResponseWrapper>() {
                // Only the first protocol error is emitted: with errors [A, B] the Single fails
                // with A, and an empty list yields a synthetic Unknown Protocol Error.
                override fun onProtocolErrors(protocolErrors: MutableList<GraphQLProtocolErrorResponse>) {
                    if (emitter.isDisposed.not()) {
                        emitter.onError(
                            protocolErrors.firstOrNull()
                                ?: GraphQLProtocolErrorResponse("Unknown Protocol Error")
                        )
                    }
                }

                override fun handleFailure(
                    call: Call<BaseGraphQLResponse<CalculateMobileOrderingCartResponseWrapper>>,
                    t: Throwable
                ) {
                    // A failure caused by the cancel registered in setCancellable is skipped, so
                    // disposal does not push an error to an observer that has already left.
                    if (emitter.isDisposed.not() && call.isCanceled.not()) {
                        emitter.onError(t)
                    }
                }

                override fun onSuccess(wrapper: CalculateMobileOrderingCartResponseWrapper?) {
                    if (emitter.isDisposed.not()) {
                        // A null wrapper and a null calculateMobileOrderingCart field both end in
                        // NoSuchElementException, because a Single cannot succeed with null.
                        wrapper?.calculateMobileOrderingCart?.let {
                            emitter.onSuccess(it)
                        } ?: run {
                            emitter.onError(
                                NoSuchElementException("No calculateMobileOrderingCart within response wrapper")
                            )
                        }
                    }
                }
            }
            // This is registered before enqueue, so a dispose that arrives while the request is in
            // flight cancels the underlying Call.
            emitter.setCancellable { responseCall.cancel() }
            responseCall.enqueue(
                BaseGraphQLCallback(
                    callback,
                    logJsonManager,
                    request
                )
            )
        }.subscribeOnIoSingle()
    }
}
