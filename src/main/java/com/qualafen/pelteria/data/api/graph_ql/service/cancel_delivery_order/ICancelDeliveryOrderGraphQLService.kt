package com.qualafen.pelteria.data.api.graph_ql.service.cancel_delivery_order

import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.cancel_delivery_order.CancelDeliveryOrderResponse
import xq.w_2

/**
 * Delivery order cancellation over GraphQL, returned as a w_2.
 */
interface ICancelDeliveryOrderGraphQLService {

    /**
     * Sends one cancel request per subscription; failures come back as errors.
     */
    fun cancelDeliveryOrder(
        request: GraphQLRequest
    ): w_2<CancelDeliveryOrderResponse>

}
