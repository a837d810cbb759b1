/*
 * Pairs the delivery order details with an operation error; GetDeliveryOrderDetailsResponseWrapper
 * reads the error to build its error map, and either field may be null.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.order_details;

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;

public class GetDeliveryOrderDetailsResponse {
    private DeliveryOrderDetailsResponse deliveryOrderDetails;
    private GraphQLOperationErrorResponse error;

    public DeliveryOrderDetailsResponse getDeliveryOrderDetails() {
        return deliveryOrderDetails;
    }

    public GraphQLOperationErrorResponse getError() {
        return error;
    }
}
