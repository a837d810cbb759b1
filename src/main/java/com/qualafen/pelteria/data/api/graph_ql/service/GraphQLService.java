/*
 * Retrofit endpoint for session creation, kept apart from AuthenticatedGraphQLService; it posts to
 * the same relative graphql path and reads a CreateSessionResponseWrapper inside
 * BaseGraphQLResponse.
 */
package com.qualafen.pelteria.data.api.graph_ql.service;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.create_session.CreateSessionResponseWrapper;

import retrofit2.Call;

/**
 * Retrofit interface for the graphql session call.
 */
public interface GraphQLService {

    @POST("graphql")
    Call<BaseGraphQLResponse<CreateSessionResponseWrapper>> createSession(@Body GraphQLRequest body);
}
