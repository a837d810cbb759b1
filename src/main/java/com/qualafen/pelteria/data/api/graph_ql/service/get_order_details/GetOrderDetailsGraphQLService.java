/*
 * Starts the two order detail queries, delivery and popup, against the authenticated GraphQL
 * service. Each fetch method gets a Retrofit call from the matching service method and enqueues it
 * asynchronously. The call is enqueued with a BaseGraphQLCallback built from the caller's typed
 * callback, the shared request logger and the request, and each method then returns that call.
 * Both methods follow the same steps and differ only in the service method and the response
 * wrapper type.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.get_order_details;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback;
import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.BaseGraphQLCallback;
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.GetDeliveryOrderDetailsResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.GetPopupOrderDetailsResponseWrapper;

import retrofit2.Call;

public class GetOrderDetailsGraphQLService {
    private final AuthenticatedGraphQLService graphQLService;
    private final RequestLogger logJsonManager;

    public GetOrderDetailsGraphQLService(final AuthenticatedGraphQLService graphQLService,
                                         final RequestLogger logJsonManager) {
        this.graphQLService = graphQLService;
        this.logJsonManager = logJsonManager;
    }

    /**
     * Returns right after enqueueing and the result reaches callback later; the returned call is
     * already executed, so it can be cancelled but not enqueued again.
     */
    public Call<BaseGraphQLResponse<GetDeliveryOrderDetailsResponseWrapper>> fetchDeliveryOrderDetails(
            final GraphQLRequest graphQLRequest,
            final GraphQLCallback<GetDeliveryOrderDetailsResponseWrapper> callback) {
        final Call<BaseGraphQLResponse<GetDeliveryOrderDetailsResponseWrapper>> graphQLCall =
                graphQLService.getDeliveryOrderDetails(graphQLRequest);
        graphQLCall.enqueue(new BaseGraphQLCallback<>(callback, logJsonManager, graphQLRequest));
        return graphQLCall;
    }

    /**
     * Same flow as the delivery variant, using getPopupOrderDetails and the popup response
     * wrapper.
     */
    public Call<BaseGraphQLResponse<GetPopupOrderDetailsResponseWrapper>> fetchPopupOrderDetails(
            final GraphQLRequest graphQLRequest,
            final GraphQLCallback<GetPopupOrderDetailsResponseWrapper> callback) {
        final Call<BaseGraphQLResponse<GetPopupOrderDetailsResponseWrapper>> graphQLCall =
                graphQLService.getPopupOrderDetails(graphQLRequest);
        graphQLCall.enqueue(new BaseGraphQLCallback<>(callback, logJsonManager, graphQLRequest));
        return graphQLCall;
    }
}
