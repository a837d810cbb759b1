/*
 * Bridges GraphQLCallback into an RxJava SingleEmitter for the user query. GetUserGraphQLService
 * creates one per subscription and passes it to fetchUser. Protocol errors and transport failures
 * end the Single with an error, and a successful result ends it with the user.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.get_user;

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback;
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_user.GetUserResponseWrapper;

import app.password.validation.CollectionUtils;

import java.util.List;

import io.reactivex.rxjava3.core.SingleEmitter;

import retrofit2.Call;

// Forwards the GraphQL result to the emitter unless it has already been disposed.
class GetUserEmitterCallback extends GraphQLCallback<GetUserResponseWrapper> {
    final GetUserGraphQLService service;
    final SingleEmitter<GetUserResponseWrapper> emitter;

    GetUserEmitterCallback(final GetUserGraphQLService service,
                           final SingleEmitter<GetUserResponseWrapper> emitter) {
        this.service = service;
        this.emitter = emitter;
    }

    @Override
    public void onProtocolErrors(final List<GraphQLProtocolErrorResponse> errors) {
        // Every handler checks isDisposed() first and does nothing when it returns true.
        if (!this.emitter.isDisposed()) {
            // Only the first protocol error is reported; when isEmpty reports the list empty, a
            // generic Throwable is emitted instead so the Single still ends with an error.
            this.emitter.onError(CollectionUtils.isEmpty(errors) ?
                    new Throwable("GraphQLProtocol callback without protocol errors") : errors.get(0));
        }
    }

    @Override
    public void handleFailure(Call<BaseGraphQLResponse<GetUserResponseWrapper>> call, Throwable t) {
        // A cancelled call produces no error, so cancelling the request leaves the emitter
        // untouched.
        if (!this.emitter.isDisposed() && !call.isCanceled()) {
            this.emitter.onError(t);
        }
    }

    @Override
    public void onSuccess(GetUserResponseWrapper user) {
        if (!this.emitter.isDisposed()) {
            // A null payload becomes an error rather than being passed on, since an RxJava 3
            // Single cannot emit null.
            if (user != null) {
                this.emitter.onSuccess(user);
            } else {
                this.emitter.onError(new Throwable("GetUserResponseWrapper is null"));
            }
        }
    }

}
