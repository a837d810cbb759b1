/*
 * Fetches the user account through the authenticated GraphQL service, offering both a callback API
 * and an RxJava Single. observeUser wraps a lazily created Single whose subscription builds a
 * GetUserEmitterCallback and hands it to fetchUser. fetchUser enqueues the Retrofit call with a
 * BaseGraphQLCallback carrying that callback, the shared logger and the request.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.get_user;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback;
import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.BaseGraphQLCallback;
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_user.GetUserResponseWrapper;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.Call;

public class GetUserGraphQLService {
    private final AuthenticatedGraphQLService graphQLService;
    private final RequestLogger logJsonManager;

    public GetUserGraphQLService(final AuthenticatedGraphQLService graphQLService,
                                 final RequestLogger logJsonManager) {
        this.graphQLService = graphQLService;
        this.logJsonManager = logJsonManager;
    }

    /**
     * The Single is cold: every subscription enqueues a new network call, and subscribeOn moves
     * that enqueue step onto the io scheduler.
     */
    public Single<GetUserResponseWrapper> observeUser(final GraphQLRequest graphQLRequest) {
        return Single.<GetUserResponseWrapper>create(e -> fetchUserIntoEmitter(graphQLRequest, e))
                .subscribeOn(Schedulers.io());
    }

    private void fetchUserIntoEmitter(final GraphQLRequest graphQLRequest,
                                      final SingleEmitter<GetUserResponseWrapper> emitter) throws Exception {
        // A new callback per subscription ties the result to this subscriber's emitter only.
        final GetUserEmitterCallback cb = new GetUserEmitterCallback(this, emitter);
        fetchUser(graphQLRequest, cb);
    }

    public Call<BaseGraphQLResponse<GetUserResponseWrapper>> fetchUser(
            final GraphQLRequest graphQLRequest,
            final GraphQLCallback<GetUserResponseWrapper> callback) {

        final Call<BaseGraphQLResponse<GetUserResponseWrapper>> graphQLCall =
                graphQLService.getUserAccount(graphQLRequest);
        // Enqueue is asynchronous, so the method returns before any callback method runs; the
        // returned call lets callers cancel it.
        graphQLCall.enqueue(new BaseGraphQLCallback<>(callback, logJsonManager, graphQLRequest));

        return graphQLCall;
    }

}
