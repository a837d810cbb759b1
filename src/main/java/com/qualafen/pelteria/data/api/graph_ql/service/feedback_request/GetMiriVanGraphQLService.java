/*
 * Starts the feedback request query asynchronously: fetchMiriVan asks the authenticated service
 * for a getFeedbackRequests call and enqueues it. The call is enqueued with a BaseGraphQLCallback
 * that carries the caller's typed callback, the request logger and the original request. The call
 * is then handed back so the caller can cancel it. The service and logger fields are shared by
 * every call this instance starts.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.feedback_request;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback;
import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.BaseGraphQLCallback;
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.get.GetFeedbackRequestResponseWrapper;

import retrofit2.Call;

public class GetMiriVanGraphQLService {

    private final AuthenticatedGraphQLService graphQLService;
    private final RequestLogger logJsonManager;

    /**
     * Package-private, so code outside this package gets instances through
     * GetMiriVanGraphQLService_Factory.
     */
    GetMiriVanGraphQLService(AuthenticatedGraphQLService graphQLService,
                                   RequestLogger logJsonManager) {
        this.graphQLService = graphQLService;
        this.logJsonManager = logJsonManager;
    }

    public Call<BaseGraphQLResponse<GetFeedbackRequestResponseWrapper>> fetchMiriVan(
            GraphQLRequest graphQLRequest,
            GraphQLCallback<GetFeedbackRequestResponseWrapper> callback) {
        Call<BaseGraphQLResponse<GetFeedbackRequestResponseWrapper>> graphQLCall = graphQLService.getFeedbackRequests(graphQLRequest);
        graphQLCall.enqueue(new BaseGraphQLCallback<>(callback, logJsonManager, graphQLRequest));
        return graphQLCall;
    }
}
