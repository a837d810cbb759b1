/*
 * Top-level holder for the popup order details operation, reporting its operation error through
 * IGraphQLOperationResponseWrapper.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.order_details;

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;

import java.util.HashMap;
import java.util.Map;

public class GetPopupOrderDetailsResponseWrapper implements IGraphQLOperationResponseWrapper {
    private GetPopupOrderDetailsResponse getPopupOrderDetails;

    public GetPopupOrderDetailsResponse getPopupOrderDetails() {
        return getPopupOrderDetails;
    }

    /**
     * Returns a new map that is empty unless the inner response and its error are both non-null;
     * in that case the single entry is keyed by the inner object's runtime simple class name, e.g.
     * "GetPopupOrderDetailsResponse".
     */
    @Override
    public Map<String, GraphQLOperationErrorResponse> getErrorMap() {
        Map<String, GraphQLOperationErrorResponse> errorResponseMap = new HashMap<>();
        GraphQLOperationErrorResponse errorResponse = getPopupOrderDetails != null
                ? getPopupOrderDetails.getError()
                : null;
        if (errorResponse != null) {
            errorResponseMap.put(getPopupOrderDetails.getClass().getSimpleName(),
                                 errorResponse);
        }
        return errorResponseMap;
    }
}
