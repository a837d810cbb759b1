/*
 * Sends the GenerateMiriVan GraphQL operation asynchronously. generateMiriVan asks the
 * authenticated Retrofit client for a Call and enqueues it with a BaseGraphQLCallback. That
 * callback wraps the caller's callback together with the request logger and the original request.
 * The same Call is then returned, so the caller can cancel it or check its state.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.create_feedback_request;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback;
import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.BaseGraphQLCallback;
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.mutate.GenerateMiriVanResponseWrapper;

import retrofit2.Call;

public class GenerateMiriVanGraphQLService {

   private final AuthenticatedGraphQLService graphQLService;

   private final RequestLogger logJsonManager;

   /**
    * Package-private, so code outside this package obtains instances through the matching factory.
    */
   GenerateMiriVanGraphQLService(
         AuthenticatedGraphQLService graphQLService,
         RequestLogger logJsonManager) {
      this.graphQLService = graphQLService;
      this.logJsonManager = logJsonManager;
   }

   public Call<BaseGraphQLResponse<GenerateMiriVanResponseWrapper>> generateMiriVan(
         GraphQLRequest request,
         GraphQLCallback<GenerateMiriVanResponseWrapper> cb) {
      Call<BaseGraphQLResponse<GenerateMiriVanResponseWrapper>> call =
            graphQLService.generateMiriVan(request);
      // enqueue schedules the request before this method returns. The outcome reaches cb through
      // BaseGraphQLCallback, not through the returned Call. Because the Call is now in use,
      // calling enqueue or execute on it again throws IllegalStateException.
      call.enqueue(new BaseGraphQLCallback<>(cb, logJsonManager, request));
      return call;
   }
}
