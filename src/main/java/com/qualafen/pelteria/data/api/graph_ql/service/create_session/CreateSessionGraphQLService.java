/*
 * Starts the create-session GraphQL call on the plain GraphQLService client rather than the
 * authenticated one. It enqueues the call with a BaseGraphQLCallback, which reports to the
 * caller's callback and logs through the RequestLogger along with the request, then returns the
 * live Call so the caller can cancel it.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.create_session;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback;
import com.qualafen.pelteria.data.api.graph_ql.service.BaseGraphQLCallback;
import com.qualafen.pelteria.data.api.graph_ql.service.GraphQLService;
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.create_session.CreateSessionResponseWrapper;

import retrofit2.Call;

public class CreateSessionGraphQLService {
   /**
    * Plain client type, so session creation here does not go through AuthenticatedGraphQLService.
    */
   private final GraphQLService graphQLService;
   private final RequestLogger logJsonManager;

   public CreateSessionGraphQLService(
         GraphQLService graphQLService,
         RequestLogger logJsonManager) {
      this.graphQLService = graphQLService;
      this.logJsonManager = logJsonManager;
   }

   public Call<BaseGraphQLResponse<CreateSessionResponseWrapper>> createSession(
         GraphQLRequest request,
         GraphQLCallback<CreateSessionResponseWrapper> cb) {
      Call<BaseGraphQLResponse<CreateSessionResponseWrapper>> call = graphQLService.createSession(request);
      // The callback fires later, after this method has already returned. The returned Call is
      // already in use, so it cannot be enqueued or executed a second time.
      call.enqueue(new BaseGraphQLCallback<>(cb, logJsonManager, request));
      return call;
   }
}
