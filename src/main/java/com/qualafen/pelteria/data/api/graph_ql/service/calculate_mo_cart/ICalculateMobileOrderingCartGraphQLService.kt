package com.qualafen.pelteria.data.api.graph_ql.service.calculate_mo_cart

import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.CalculateMobileOrderingCartResponse
import xq.w_2

/**
 * Cart calculation over GraphQL, exposed as a w_2 of the calculated cart.
 */
interface ICalculateMobileOrderingCartGraphQLService {

    /**
     * One request per subscription; errors arrive through the returned w_2.
     */
    fun calculateCartOnce(
        request: GraphQLRequest
    ): w_2<CalculateMobileOrderingCartResponse>

}
