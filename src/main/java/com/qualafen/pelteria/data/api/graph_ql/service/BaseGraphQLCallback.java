/*
 * Wraps a Retrofit Callback: failures pass straight to the wrapped callback, while each response
 * is first handed to it and then logged with the request's operation, the HTTP status and the
 * round-trip time. The GraphQLRequest is kept only so its operation can be named in the log.
 */
package com.qualafen.pelteria.data.api.graph_ql.service;

import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse;

import app.logging.RequestLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A callback wrapper that forwards results and logs each graphql response.
 */
public class BaseGraphQLCallback<T extends BaseGraphQLResponse> implements Callback<T> {

    private final Callback<T> mCallback;
    private final RequestLogger logJsonManager;
    private final GraphQLRequest graphQLRequest;

    public BaseGraphQLCallback(final Callback<T> callback,
                               final RequestLogger logJsonManager,
                               final GraphQLRequest graphQLRequest) {

        mCallback = callback;
        this.logJsonManager = logJsonManager;
        this.graphQLRequest = graphQLRequest;
    }

    @Override
    public void onFailure(Call<T> call, Throwable e) {

        mCallback.onFailure(call, e);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // Forwarding comes before logging, so the wrapped callback gets the response even if
        // logging throws; failures reach onFailure and are never logged.
        mCallback.onResponse(call, response);

        // Both timestamps come from the raw OkHttp response; sent at 1000 ms and received at 1250
        // ms gives 250.
        long responseTime = response.raw().receivedResponseAtMillis()
                - response.raw().sentRequestAtMillis();

        // Retrofit sets body() to null for non-2xx codes, so the logger gets null there.
        logJsonManager.logGraphQlResult(call,
                response.body(),
                graphQLRequest.getOperation(),
                response.code(),
                responseTime);
    }
}
