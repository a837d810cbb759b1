package com.qualafen.pelteria.data.api.graph_ql.service.cancel_delivery_order

import extensions.subscribeOnIoSingle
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
import xq.w_2
import xq.x_2
import yt.d_2

/**
 * Cancels a delivery order with one GraphQL call per subscription.
 */
class CancelDeliveryOrderGraphQLService(
    private val graphQLService: AuthenticatedGraphQLService,
    private val logJsonManager: RequestLogger
): ICancelDeliveryOrderGraphQLService {

    override fun cancelDeliveryOrder(request: GraphQLRequest): w_2<CancelDeliveryOrderResponse> {
        return w_2.g { emitter: x_2<CancelDeliveryOrderResponse> ->
            val responseCall: d_2<BaseGraphQLResponse<CancelDeliveryOrderResponseWrapper>> =
                graphQLService.cancelDeliveryOrder(request)
            val callback = object: GraphQLCallback<CancelDeliveryOrderResponseWrapper>() {
                // Of several protocol errors only the first is emitted; none at all gives a
                // generic error.
                override fun onProtocolErrors(protocolErrors: List<GraphQLProtocolErrorResponse>) {
                    if (emitter.d().not()) {
                        emitter.onError(
                            protocolErrors.firstOrNull() ?:
                            GraphQLProtocolErrorResponse("Unknown Protocol Error"))
                    }
                }

                override fun handleFailure(call: d_2<BaseGraphQLResponse<CancelDeliveryOrderResponseWrapper>>, t: Throwable) {
                    // Canceled calls emit nothing, so their failure never reaches the subscriber.
                    if (emitter.d().not() && call.isCanceled.not()) {
                        emitter.onError(t)
                    }
                }

                override fun onSuccess(wrapper: CancelDeliveryOrderResponseWrapper?) {
                    if (emitter.d().not()){
                        // A missing wrapper or cancelDeliveryOrder field is turned into
                        // NoSuchElementException instead of a null success.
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
            // The request and logger travel with the callback inside BaseGraphQLCallback.
            responseCall.u0(
                BaseGraphQLCallback(
                    callback,
                    logJsonManager,
                    request
                )
            )
        }.subscribeOnIoSingle()
    }
}
