/*
 * Wraps two GraphQL operations, creating a mobile order request and fetching one, as RxJava
 * Singles that share one result type. Both methods follow the same steps. On subscription they
 * obtain a call from AuthenticatedGraphQLService and build an anonymous GraphQLCallback that ends
 * the Single once through the emitter. They then enqueue the call via BaseGraphQLCallback with the
 * logger and the request. They differ only in the service method, the wrapper type and the wrapper
 * field read on success.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback
import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService
import com.qualafen.pelteria.data.api.graph_ql.service.BaseGraphQLCallback
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.CreateMobileOrderRequestResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.GetMobileOrderRequestResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.MobileOrderRequestPayloadResponse
import app.extensions.subscribeOnIoSingle
import app.logging.RequestLogger
import io.reactivex.rxjava3.core.Single
import retrofit2.Call

internal class MobileOrderRequestGraphQLService(
  private val graphQLService: AuthenticatedGraphQLService,
  private val logJsonManager: RequestLogger) : IMobileOrderRequestGraphQLService {

  // Wraps the enqueued GraphQL call in a single-value stream; isDisposed tells whether the emitter is disposed
  override fun createMobileOrderRequestOnce(graphQLRequest: GraphQLRequest): Single<MobileOrderRequestPayloadResponse> = Single
    .create<MobileOrderRequestPayloadResponse> { emitter ->

      val call = graphQLService.createMobileOrderRequest(graphQLRequest)
      val callback = object: GraphQLCallback<CreateMobileOrderRequestResponseWrapper>() {
        override fun onProtocolErrors(protocolErrors: MutableList<GraphQLProtocolErrorResponse>) {
          if (!emitter.isDisposed) {
            // Only the first protocol error reaches the subscriber. An empty error list still
            // fails the Single, with a placeholder error.
            emitter.onError(protocolErrors.firstOrNull() ?: GraphQLProtocolErrorResponse("Unknown Protocol Error"))
          }
        }

        override fun handleFailure(
          call: Call<BaseGraphQLResponse<CreateMobileOrderRequestResponseWrapper>>,
          t: Throwable
        ) {
          // Both guards must pass: a failure is dropped if the subscriber has disposed or if the
          // call was cancelled.
          if (!emitter.isDisposed && !call.isCanceled) {
            emitter.onError(t)
          }
        }

        override fun onSuccess(responseWrapper: CreateMobileOrderRequestResponseWrapper?) {
          if (!emitter.isDisposed) {
            // The create result sits in createMobileOrderingOrderRequest. If the wrapper or that
            // field is null, the Single fails with a NoSuchElementException.
            responseWrapper?.createMobileOrderingOrderRequest?.let {
              emitter.onSuccess(it)
            } ?: emitter.onError(NoSuchElementException("No createMobileOrderingOrderRequest found"))
          }
        }
      }
      call.enqueue(BaseGraphQLCallback(callback, logJsonManager, graphQLRequest))
    }
    .subscribeOnIoSingle()

  /**
   * Same flow as the create method, but the call comes from getMobileOrderRequest and the payload
   * is read from a different wrapper.
   */
  override fun getMobileOrderRequestOnce(graphQLRequest: GraphQLRequest): Single<MobileOrderRequestPayloadResponse>  = Single
    .create<MobileOrderRequestPayloadResponse> { emitter ->

      val call = graphQLService.getMobileOrderRequest(graphQLRequest)
      val callback = object: GraphQLCallback<GetMobileOrderRequestResponseWrapper>() {
        override fun onProtocolErrors(protocolErrors: MutableList<GraphQLProtocolErrorResponse>) {
          // Every branch checks isDisposed first, so only a live subscriber is signalled.
          if (!emitter.isDisposed) {
            emitter.onError(protocolErrors.firstOrNull() ?: GraphQLProtocolErrorResponse("Unknown Protocol Error"))
          }
        }

        override fun handleFailure(
          call: Call<BaseGraphQLResponse<GetMobileOrderRequestResponseWrapper>>,
          t: Throwable
        ) {
          if (!emitter.isDisposed && !call.isCanceled) {
            emitter.onError(t)
          }
        }

        override fun onSuccess(responseWrapper: GetMobileOrderRequestResponseWrapper?) {
          if (!emitter.isDisposed) {
            // Because onSuccess returns Unit, the elvis branch runs only when the wrapper or
            // getMobileOrderingOrderRequest is null, never after a success.
            responseWrapper?.getMobileOrderingOrderRequest?.let {
              emitter.onSuccess(it)
            } ?: emitter.onError(NoSuchElementException("No getMobileOrderingOrderRequest found"))
          }
        }
      }
      // Nothing is sent until a subscription runs this block, so each subscription enqueues a
      // fresh request.
      call.enqueue(BaseGraphQLCallback(callback, logJsonManager, graphQLRequest))
    }
    .subscribeOnIoSingle()
}
