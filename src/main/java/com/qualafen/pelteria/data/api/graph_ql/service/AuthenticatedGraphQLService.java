/*
 * Retrofit endpoints that each POST a GraphQLRequest body to the same relative path, graphql, and
 * differ only in the type the JSON reply is converted to, each wrapped in BaseGraphQLResponse.
 * Because the URL never changes, the server tells calls apart by the query text inside the
 * request, so the request built for a method must match the wrapper that method expects. Each
 * method returns an unexecuted Call, which the caller runs with execute or enqueue, and which can
 * be run only once.
 */
package com.qualafen.pelteria.data.api.graph_ql.service;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.CalculateMobileOrderingCartResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.cancel_delivery_order.CancelDeliveryOrderResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.create_consumer_data.CreateConsumerDataResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_feature_flag.GetFeatureFlagPayloadWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_user.GetUserResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.GetMobileOrderDetailsResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.CreateMobileOrderRequestResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.GetMobileOrderRequestResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.GetDeliveryOrderDetailsResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.GetPopupOrderDetailsResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.GetPopupEventMenuGroupResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.get.GetFeedbackRequestResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.mutate.GenerateMiriVanResponseWrapper;

import retrofit2.Call;

/**
 * Retrofit interface for calls to the authenticated graphql server.
 */
public interface AuthenticatedGraphQLService {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of replacing it; every method here shares this resolution.
     */
    @POST("graphql")
    Call<BaseGraphQLResponse<GetMobileOrderDetailsResponseWrapper>>
    getMobileOrderDetails(@Body GraphQLRequest body);

    @POST("graphql")
    Call<BaseGraphQLResponse<GetUserResponseWrapper>> getUser(@Body GraphQLRequest body);

    @POST("graphql")
    Call<BaseGraphQLResponse<GetFeatureFlagPayloadWrapper>> getFeatureFlag(@Body GraphQLRequest body);

    @POST("graphql")
    Call<BaseGraphQLResponse<CancelDeliveryOrderResponseWrapper>> cancelDeliveryOrder(@Body GraphQLRequest body);

    @POST("graphql")
    Call<BaseGraphQLResponse<CreateConsumerDataResponseWrapper>> createConsumerData(@Body GraphQLRequest body);

    @POST("graphql")
    Call<BaseGraphQLResponse<GetFeedbackRequestResponseWrapper>> getFeedbackRequests(@Body GraphQLRequest body);

    /**
     * Has the same signature and response wrapper as getUser, getUserAccount and getUserSettings,
     * so the four differ only by the request text the caller builds.
     */
    @POST("graphql")
    Call<BaseGraphQLResponse<GetUserResponseWrapper>> getUserSummary(@Body GraphQLRequest body);

    @POST("graphql")
    Call<BaseGraphQLResponse<GetMobileOrderRequestResponseWrapper>> getMobileOrderRequest(@Body GraphQLRequest body);

    @POST("graphql")
    Call<BaseGraphQLResponse<CalculateMobileOrderingCartResponseWrapper>> calculateMobileOrderingCart(@Body GraphQLRequest body);

    @POST("graphql")
    Call<BaseGraphQLResponse<GetUserResponseWrapper>> getUserAccount(@Body GraphQLRequest body);

    @POST("graphql")
    Call<BaseGraphQLResponse<GenerateMiriVanResponseWrapper>> generateMiriVan(@Body GraphQLRequest body);

    @POST("graphql")
    Call<BaseGraphQLResponse<GetPopupOrderDetailsResponseWrapper>> getPopupOrderDetails(@Body GraphQLRequest body);

    @POST("graphql")
    Call<BaseGraphQLResponse<CreateMobileOrderRequestResponseWrapper>> createMobileOrderRequest(@Body GraphQLRequest body);

    @POST("graphql")
    Call<BaseGraphQLResponse<GetDeliveryOrderDetailsResponseWrapper>> getDeliveryOrderDetails(@Body GraphQLRequest body);

    @POST("graphql")
    Call<BaseGraphQLResponse<GetPopupEventMenuGroupResponseWrapper>> getPopupEventMenuGroup(@Body GraphQLRequest body);

    /**
     * Like the other user methods, its result must fit GetUserResponseWrapper, so any fields the
     * request selects have to exist in that wrapper to be read.
     */
    @POST("graphql")
    Call<BaseGraphQLResponse<GetUserResponseWrapper>> getUserSettings(@Body GraphQLRequest body);
}
