package com.qualafen.pelteria.data.api.graph_ql.service.calculate_mo_cart

import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.CalculateMobileOrderingCartResponse
import io.reactivex.rxjava3.core.Single

/**
 * Cart calculation over GraphQL, exposed as a Single of the calculated cart.
 */
interface ICalculateMobileOrderingCartGraphQLService {

    /**
     * One request per subscription; errors arrive through the returned Single.
     */
    fun calculateCartOnce(
        request: GraphQLRequest
    ): Single<CalculateMobileOrderingCartResponse>

}
