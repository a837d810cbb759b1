/*
 * Turns one feature-flag GraphQL call into an RxJava Single that emits the payload or one error.
 * Nothing runs until subscription, and each subscriber gets its own call from
 * AuthenticatedGraphQLService. An anonymous GraphQLCallback maps the three outcomes (protocol
 * errors, transport failure, success) onto the emitter. The call is then enqueued through
 * BaseGraphQLCallback, which also receives the logger and the original request.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.get_feature_flag

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback
import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService
import com.qualafen.pelteria.data.api.graph_ql.service.BaseGraphQLCallback
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_feature_flag.GetFeatureFlagPayload
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_feature_flag.GetFeatureFlagPayloadWrapper
import app.extensions.subscribeOnIoSingle
import app.logging.RequestLogger
import io.reactivex.rxjava3.core.Single
import retrofit2.Call

internal class GetFeatureFlagService(
  private val graphQLService: AuthenticatedGraphQLService,
  private val logJsonManager: RequestLogger
) : IGetFeatureFlag {

  // Wraps the enqueued GraphQL call in a single-value stream; isDisposed tells whether the emitter is disposed
  override fun getFeatureFlag(request: GraphQLRequest): Single<GetFeatureFlagPayload> = Single
    .create<GetFeatureFlagPayload> { emitter ->

      val call = graphQLService.getFeatureFlag(request)
      val callback = object: GraphQLCallback<GetFeatureFlagPayloadWrapper>() {
        override fun onProtocolErrors(protocolErrors: MutableList<GraphQLProtocolErrorResponse>) {
          // Each callback first checks isDisposed, so nothing is signalled once the subscriber has gone.
          if (!emitter.isDisposed) {
            // Only the first protocol error is surfaced, so with two errors the second is dropped.
            // An empty list still fails the Single, with a placeholder error.
            emitter.onError(protocolErrors.firstOrNull() ?: GraphQLProtocolErrorResponse("Unknown Protocol Error"))
          }
        }

        override fun handleFailure(
          call: Call<BaseGraphQLResponse<GetFeatureFlagPayloadWrapper>>,
          t: Throwable
        ) {
          // A failure reported for a cancelled call is not forwarded to the subscriber.
          if (!emitter.isDisposed && !call.isCanceled) {
            emitter.onError(t)
          }
        }

        override fun onSuccess(responseWrapper: GetFeatureFlagPayloadWrapper?) {
          if (!emitter.isDisposed) {
            // A null wrapper and a null payload inside it both fall to the elvis branch. Because
            // onSuccess returns Unit, the elvis never fires after a successful emit.
            responseWrapper?.getFeatureFlag?.let {
              emitter.onSuccess(it)
            } ?: emitter.onError(NoSuchElementException("No calculateMobileOrderingCart within response wrapper"))
          }
        }
      }
      call.enqueue(BaseGraphQLCallback(callback, logJsonManager, request))
    }
    .subscribeOnIoSingle()
}
