package com.qualafen.pelteria.data.api.graph_ql.service.calculate_mo_cart

import extensions.subscribeOnIoSingle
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
import xq.w_2
import xq.x_2
import yt.d_2

class CalculateMobileOrderingCartGraphQLService(
    private val graphQLService: AuthenticatedGraphQLService,
    private val logJsonManager: RequestLogger
) : ICalculateMobileOrderingCartGraphQLService {

    /**
     * Each subscription sends one request and reports its outcome through the callback below.
     */
    override fun calculateCartOnce(request: GraphQLRequest): w_2<CalculateMobileOrderingCartResponse> {
        return w_2.g { emitter: x_2<CalculateMobileOrderingCartResponse> ->
            val responseCall: d_2<BaseGraphQLResponse<CalculateMobileOrderingCartResponseWrapper>> =
                graphQLService.calculateMobileOrderingCart(request)
            val callback = object : GraphQLCallback<CalculateMobileOrderingCartResponseWrapper>() {
                override fun onProtocolErrors(protocolErrors: List<GraphQLProtocolErrorResponse>) {
                    // Only the first protocol error is passed on; an empty list yields a generic
                    // "Unknown Protocol Error".
                    if (emitter.d().not()) {
                        emitter.onError(
                            protocolErrors.firstOrNull()
                                ?: GraphQLProtocolErrorResponse("Unknown Protocol Error")
                        )
                    }
                }

                override fun handleFailure(
                    call: d_2<BaseGraphQLResponse<CalculateMobileOrderingCartResponseWrapper>>,
                    t: Throwable
                ) {
                    // A failure from a canceled call is dropped instead of being reported as an
                    // error.
                    if (emitter.d().not() && call.isCanceled.not()) {
                        emitter.onError(t)
                    }
                }

                override fun onSuccess(wrapper: CalculateMobileOrderingCartResponseWrapper?) {
                    if (emitter.d().not()) {
                        // A null wrapper or missing calculateMobileOrderingCart becomes
                        // NoSuchElementException, so onSuccess never receives null.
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
            // BaseGraphQLCallback gets the logger and request along with the callback that decides
            // the outcome.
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
