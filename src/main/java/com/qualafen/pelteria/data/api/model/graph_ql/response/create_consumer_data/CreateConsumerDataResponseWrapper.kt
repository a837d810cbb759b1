/*
 * Wraps the createConsumerDataRequest response field and turns its optional operation error into
 * the map that IGraphQLOperationResponseWrapper asks for.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.create_consumer_data

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

data class CreateConsumerDataResponseWrapper(val createConsumerDataRequest: CreateConsumerDataResponse) : IGraphQLOperationResponseWrapper {
    override fun getErrorMap(): Map<String, GraphQLOperationErrorResponse> {
        val error = mutableMapOf<String, GraphQLOperationErrorResponse>()
        val operationError = createConsumerDataRequest.error
        operationError?.let {
            // The key is the runtime simple class name, so an exact GraphQLOperationErrorResponse
            // instance maps under "GraphQLOperationErrorResponse"; no error leaves the map empty.
            error[operationError::class.java.simpleName] = operationError
            return error
        }
        return error
    }
}
