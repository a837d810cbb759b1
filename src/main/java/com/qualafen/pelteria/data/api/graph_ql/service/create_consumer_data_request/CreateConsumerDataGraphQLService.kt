/*
 * Exposes the createConsumerData GraphQL request as a lazy RxJava Single. createConsumerData wraps
 * subscribeConsumerData in Single.create, so each subscription enqueues its own Retrofit call. The
 * anonymous GraphQLCallback is wrapped in BaseGraphQLCallback with the logger and request. It
 * routes protocol errors, transport failures and the response body to that subscription's emitter.
 * Outcomes that arrive after the subscriber disposed are dropped, and nothing here cancels the
 * call on disposal.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.create_consumer_data_request

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback
import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService
import com.qualafen.pelteria.data.api.graph_ql.service.BaseGraphQLCallback
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.create_consumer_data.CreateConsumerDataResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.create_consumer_data.CreateConsumerDataResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse

import app.extensions.subscribeOnIoSingle
import app.logging.RequestLogger

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

import retrofit2.Call

import java.util.NoSuchElementException

internal class CreateConsumerDataGraphQLService(
    private val graphQLService: AuthenticatedGraphQLService,
    private val logJsonManager: RequestLogger
) : ICreateConsumerDataGraphQLService {

    /**
     * Runs once per subscription. enqueue returns at once, and the emitter is completed later from
     * the callback.
     */
    private fun subscribeConsumerData(request: GraphQLRequest, emitter: SingleEmitter<CreateConsumerDataResponse>) {
        graphQLService
            .createConsumerData(request)
            .enqueue(
                BaseGraphQLCallback(
                    object : GraphQLCallback<CreateConsumerDataResponseWrapper>() {

                        // Raises only the first protocol error. An empty list becomes a generic
                        // GraphQLProtocolErrorResponse, so the Single never stays pending.
                        override fun onProtocolErrors(protocolErrors: MutableList<GraphQLProtocolErrorResponse>) {
                            if (!emitter.isDisposed) {
                                emitter.onError(
                                    protocolErrors.firstOrNull()
                                        ?: GraphQLProtocolErrorResponse("Unknown Protocol Error")
                                )
                            }
                        }

                        // Retrofit reports a cancelled call through this failure path, and the
                        // isCanceled check keeps cancellation from surfacing as an error.
                        override fun handleFailure(
                            call: Call<BaseGraphQLResponse<CreateConsumerDataResponseWrapper>>,
                            t: Throwable
                        ) {
                            if (!emitter.isDisposed && !call.isCanceled) {
                                emitter.onError(t)
                            }
                        }

                        // A Single cannot emit null, so a null wrapper or one without
                        // createConsumerDataRequest fails with NoSuchElementException instead.
                        override fun onSuccess(wrapper: CreateConsumerDataResponseWrapper?) {
                            if (emitter.isDisposed) return
                            if (wrapper?.createConsumerDataRequest != null) {
                                emitter.onSuccess(wrapper.createConsumerDataRequest)
                            } else {
                                emitter.onError(NoSuchElementException("No consumerDataRequest within response wrapper"))
                            }
                        }
                    },
                    logJsonManager,
                    request
                )
            )
    }

    /**
     * Nothing is sent until subscription, and subscribing again sends the request again.
     */
    override fun createConsumerData(request: GraphQLRequest): Single<CreateConsumerDataResponse> {
        return Single.create<CreateConsumerDataResponse>({
            subscribeConsumerData(request, it)
        }).subscribeOnIoSingle()
    }
}
