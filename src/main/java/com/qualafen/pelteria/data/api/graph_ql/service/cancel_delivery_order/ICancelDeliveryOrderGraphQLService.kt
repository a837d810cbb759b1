/*
 * Declares the contract that CancelDeliveryOrderGraphQLService implements, taking a prepared
 * GraphQLRequest.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.cancel_delivery_order

import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.cancel_delivery_order.CancelDeliveryOrderResponse
import io.reactivex.rxjava3.core.Single

/**
 * Delivery order cancellation over GraphQL, returned as a Single.
 */
interface ICancelDeliveryOrderGraphQLService {

    /**
     * Transport failures, protocol errors and a missing cancelDeliveryOrder field all surface as
     * onError on the returned Single.
     */
    fun cancelDeliveryOrder(
        request: GraphQLRequest
    ): Single<CancelDeliveryOrderResponse>

}
