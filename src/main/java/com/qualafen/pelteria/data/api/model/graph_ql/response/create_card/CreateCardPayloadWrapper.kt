/*
 * Wraps the createCard result and exposes its nullable error through the common wrapper interface
 * as a map keyed by name.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.create_card

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

class CreateCardPayloadWrapper(val createCard: CreateCardPayload) :
    IGraphQLOperationResponseWrapper {
    override fun getErrorMap(): Map<String, GraphQLOperationErrorResponse> {
        val error = mutableMapOf<String, GraphQLOperationErrorResponse>()
        createCard.error?.let{
            // One entry, keyed by the error's runtime simple class name; with no error the empty
            // map is returned.
            error[it::class.java.simpleName] = it
            return error
        }
        return error
    }
}
