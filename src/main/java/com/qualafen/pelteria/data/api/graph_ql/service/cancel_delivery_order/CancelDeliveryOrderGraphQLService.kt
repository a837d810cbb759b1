/*
 * Wraps the authenticated GraphQL delivery-order cancellation in an RxJava Single. On each
 * subscription a Retrofit Call is created and enqueued through a BaseGraphQLCallback, together
 * with the logger and the request. The anonymous GraphQLCallback turns the outcome into one
 * emission: the first protocol error, the transport failure, or the unwrapped cancelDeliveryOrder
 * result.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.cancel_delivery_order

import app.extensions.subscribeOnIoSingle
import app.logging.RequestLogger
import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback
import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService
import com.qualafen.pelteria.data.api.graph_ql.service.BaseGraphQLCallback
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.cancel_delivery_order.CancelDeliveryOrderResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.cancel_delivery_order.CancelDeliveryOrderResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse
import java.util.NoSuchElementException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import retrofit2.Call

class CancelDeliveryOrderGraphQLService(
    private val graphQLService: AuthenticatedGraphQLService,
    private val logJsonManager: RequestLogger
): ICancelDeliveryOrderGraphQLService {

    /**
     * Nothing is sent until subscription, and each subscriber gets its own Call.
     */
    override fun cancelDeliveryOrder(request: GraphQLRequest): Single<CancelDeliveryOrderResponse> {
        return Single.create { emitter: SingleEmitter<CancelDeliveryOrderResponse> ->
            val responseCall: Call<BaseGraphQLResponse<CancelDeliveryOrderResponseWrapper>> =
                graphQLService.cancelDeliveryOrder(request)
            val callback = object: GraphQLCallback<CancelDeliveryOrderResponseWrapper>() {
                // Only the first protocol error is reported as the Single's error; an empty list
                // becomes Unknown Protocol Error, so the Single still terminates.
                override fun onProtocolErrors(protocolErrors: MutableList<GraphQLProtocolErrorResponse>) {
                    if (emitter.isDisposed.not()) {
                        emitter.onError(
                            protocolErrors.firstOrNull() ?:
                            GraphQLProtocolErrorResponse("Unknown Protocol Error"))
                    }
                }

                // Failures are dropped once the emitter is disposed or the Call was cancelled, so
                // a consumer that no longer listens does not receive an error.
                override fun handleFailure(call: Call<BaseGraphQLResponse<CancelDeliveryOrderResponseWrapper>>, t: Throwable) {
                    if (emitter.isDisposed.not() && call.isCanceled.not()) {
                        emitter.onError(t)
                    }
                }

                // For example, a wrapper whose cancelDeliveryOrder is null fails with
                // NoSuchElementException, because a Single cannot succeed with null.
                override fun onSuccess(wrapper: CancelDeliveryOrderResponseWrapper?) {
                    if (emitter.isDisposed.not()){
                        wrapper?.cancelDeliveryOrder?.let {
                            emitter.onSuccess(it)
                        } ?: run {
                            emitter.onError(
                                NoSuchElementException("No cancelDeliveryOrder within response wrapper")
                            )
                        }
                    }
                }
            }
            // The anonymous callback is not enqueued directly; the BaseGraphQLCallback receives it
            // alongside the logger and the request.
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
