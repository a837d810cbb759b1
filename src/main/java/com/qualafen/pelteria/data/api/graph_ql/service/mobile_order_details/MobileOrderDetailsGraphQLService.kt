/*
 * Exposes a one-shot fetch of mobile order details as an RxJava Single, built lazily on each
 * subscription. An anonymous GraphQLCallback captures the subscriber's emitter, and its
 * protocol-error, failure and success branches each end the Single with one signal. The call from
 * AuthenticatedGraphQLService is then enqueued through BaseGraphQLCallback together with the
 * logger and the request.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback
import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService
import com.qualafen.pelteria.data.api.graph_ql.service.BaseGraphQLCallback
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.GetMobileOrderDetailsPayloadResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.GetMobileOrderDetailsResponseWrapper
import app.extensions.subscribeOnIoSingle
import app.logging.RequestLogger
import io.reactivex.rxjava3.core.Single
import retrofit2.Call

internal class MobileOrderDetailsGraphQLService(
  private val graphQLService: AuthenticatedGraphQLService,
  private val logJsonManager: RequestLogger) : IMobileOrderDetailsGraphQLService {

  // Wraps the enqueued GraphQL call in a single-value stream; isDisposed tells whether the emitter is disposed
  override fun mobileOrderDetailsOnce(graphQLRequest: GraphQLRequest): Single<GetMobileOrderDetailsPayloadResponse> = Single
    .create<GetMobileOrderDetailsPayloadResponse> { emitter ->
      val call = graphQLService.getMobileOrderDetails(graphQLRequest)
      val callback = object : GraphQLCallback<GetMobileOrderDetailsResponseWrapper>() {
        override fun onProtocolErrors(protocolErrors: MutableList<GraphQLProtocolErrorResponse>) {
          // Every branch checks isDisposed first, so at most one terminal signal reaches a live
          // subscriber.
          if (!emitter.isDisposed) {
            // The GraphQLProtocolErrorResponse itself is handed to onError, so subscribers see the
            // server's first error as the Throwable. An empty list gets a generic error instead.
            emitter.onError(protocolErrors.firstOrNull() ?: GraphQLProtocolErrorResponse("Unknown Protocol Error"))
          }
        }

        override fun handleFailure(
          call: Call<BaseGraphQLResponse<GetMobileOrderDetailsResponseWrapper>>,
          t: Throwable
        ) {
          // Skipping signals after disposal matters because RxJava sends an error emitted to a
          // disposed Single to the global error handler as undeliverable. Failures on cancelled
          // calls are skipped as well.
          if (!emitter.isDisposed && !call.isCanceled) {
            emitter.onError(t)
          }
        }

        override fun onSuccess(responseWrapper: GetMobileOrderDetailsResponseWrapper?) {
          if (!emitter.isDisposed) {
            // The payload comes from getConsumerMobileOrderingOrderDetails. A missing wrapper or
            // field becomes a NoSuchElementException rather than a null success.
            responseWrapper?.getConsumerMobileOrderingOrderDetails?.let {
              emitter.onSuccess(it)
            } ?: emitter.onError(NoSuchElementException("No getMobileOrderingOrderDetails found"))
          }
        }
      }
      call.enqueue(BaseGraphQLCallback(callback, logJsonManager, graphQLRequest))
    }
    .subscribeOnIoSingle()

}
