/*
 * Wraps the cancelDeliveryOrder response field and reports its optional operation error as a map,
 * fulfilling the shared IGraphQLOperationResponseWrapper contract.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.cancel_delivery_order

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

data class CancelDeliveryOrderResponseWrapper(val cancelDeliveryOrder: CancelDeliveryOrderResponse) :
    IGraphQLOperationResponseWrapper {
    override fun getErrorMap(): Map<String, GraphQLOperationErrorResponse> {
        val error = mutableMapOf<String, GraphQLOperationErrorResponse>()
        val operationError = cancelDeliveryOrder.error
        operationError?.let {
            // Keyed by the error's runtime simple class name, so the map holds at most one entry;
            // a null error leaves it empty.
            error[operationError.javaClass.simpleName] = operationError
            return error
        }
        return error
    }

}
