/*
 * Adapts Retrofit's Callback to GraphQL responses by sending each result to one of three abstract
 * hooks. Transport failures go to handleFailure. A body with a non-empty errors list goes to
 * onProtocolErrors. Everything else, including a missing body, goes to onSuccess with the data
 * field.
 */
package com.qualafen.pelteria.data.api.graph_ql.callback

import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Abstract callback to process GraphQL responses.
 */
abstract class GraphQLCallback<T : IGraphQLOperationResponseWrapper> : Callback<BaseGraphQLResponse<T>> {

    override fun onFailure(call: Call<BaseGraphQLResponse<T>>, t: Throwable) {
        handleFailure(call, t)
    }

    override fun onResponse(call: Call<BaseGraphQLResponse<T>>, response: Response<BaseGraphQLResponse<T>>) {
        // A null body or a null errors list counts as no errors, so a response with no parsed
        // body, such as an HTTP error, reaches onSuccess.
        val errors = response.body()?.errors ?: mutableListOf()
        if (errors.isNotEmpty()) {
            onProtocolErrors(errors)
        } else {
            // The cast to T is unchecked, and data is null whenever the body is, so
            // implementations of onSuccess must handle null.
            onSuccess(response.body()?.data as T)
        }
    }

    abstract fun handleFailure(call: Call<BaseGraphQLResponse<T>>, t: Throwable)

    abstract fun onProtocolErrors(errors: MutableList<GraphQLProtocolErrorResponse>)

    /**
     * @param data the parsed [IGraphQLOperationResponseWrapper] in this response.
     */
    abstract fun onSuccess(data: T?)
}
