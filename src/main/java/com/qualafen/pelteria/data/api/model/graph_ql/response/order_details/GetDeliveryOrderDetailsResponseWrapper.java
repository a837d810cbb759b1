/*
 * Top-level holder for the delivery order details operation, implementing
 * IGraphQLOperationResponseWrapper so callers can collect operation errors the same way for every
 * operation.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.order_details;

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;

import java.util.HashMap;
import java.util.Map;

public class GetDeliveryOrderDetailsResponseWrapper implements IGraphQLOperationResponseWrapper {
    private GetDeliveryOrderDetailsResponse getDeliveryOrderDetails;

    public GetDeliveryOrderDetailsResponse getDeliveryOrderDetails() {
        return getDeliveryOrderDetails;
    }

    /**
     * Builds a new HashMap on each call with at most one entry: it is empty when the inner
     * response or its error is null, and otherwise maps the inner object's runtime simple class
     * name, e.g. "GetDeliveryOrderDetailsResponse", to the error.
     */
    @Override
    public Map<String, GraphQLOperationErrorResponse> getErrorMap() {
        Map<String, GraphQLOperationErrorResponse> errorResponseMap = new HashMap<>();
        // The null check here also guards the getClass call below, which is reached only when the
        // inner response exists.
        GraphQLOperationErrorResponse errorResponse = getDeliveryOrderDetails != null
                ? getDeliveryOrderDetails.getError()
                : null;
        if (errorResponse != null) {
            errorResponseMap.put(getDeliveryOrderDetails.getClass().getSimpleName(),
                                 errorResponse);
        }
        return errorResponseMap;
    }
}
