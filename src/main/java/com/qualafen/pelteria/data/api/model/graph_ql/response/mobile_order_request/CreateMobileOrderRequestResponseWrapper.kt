/*
 * Wraps the create-order-request payload and reports its optional error through the error map that
 * the wrapper interface requires.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

class CreateMobileOrderRequestResponseWrapper(
    val createMobileOrderingOrderRequest: MobileOrderRequestPayloadResponse
) : IGraphQLOperationResponseWrapper {

    /**
     * Keys the error by its simple class name; when there is no error the map is empty.
     */
    override fun getErrorMap(): Map<String, GraphQLOperationErrorResponse> {
        val error = createMobileOrderingOrderRequest.error
        return error?.let {
            mapOf(it.javaClass.simpleName to it)
        } ?: mutableMapOf()
    }
}
