/*
 * Wraps the fetched order-request payload and reports its optional error through the error map
 * that the wrapper interface requires.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

data class GetMobileOrderRequestResponseWrapper(
    val getMobileOrderingOrderRequest: MobileOrderRequestPayloadResponse
) : IGraphQLOperationResponseWrapper {

    override fun getErrorMap(): Map<String, GraphQLOperationErrorResponse> {
        // the payload may still be absent when the response is deserialized
        val error = getMobileOrderingOrderRequest?.error
        return error?.let {
            // The key here is the error's fully qualified class name, not the simple name the
            // create wrapper uses; with no error the map is empty.
            mapOf(it.javaClass.name to it)
        } ?: mutableMapOf()
    }
}
