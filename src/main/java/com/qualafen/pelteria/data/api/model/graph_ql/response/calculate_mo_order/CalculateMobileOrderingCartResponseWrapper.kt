/*
 * Exposes the cart calculation's error as a map, as IGraphQLOperationResponseWrapper requires.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

class CalculateMobileOrderingCartResponseWrapper : IGraphQLOperationResponseWrapper {

    var calculateMobileOrderingCart: CalculateMobileOrderingCartResponse? = null
        private set

    override fun getErrorMap(): Map<String, GraphQLOperationErrorResponse> {
        // The !! throws NullPointerException when calculateMobileOrderingCart is null. A null
        // error gives an empty map; otherwise the map has one entry keyed by the error's runtime
        // simple class name.
        val errorMap = calculateMobileOrderingCart!!
            .error
            ?.let {
                mapOf(it.javaClass.simpleName to it)
            }
            ?: mutableMapOf()
        return errorMap
    }

}
