/*
 * Pairs the popup order details with an operation error; GetPopupOrderDetailsResponseWrapper reads
 * the error to build its error map, and either field may be null.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.order_details;

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;

public class GetPopupOrderDetailsResponse {
    private PopupOrderDetailsResponse popupOrderDetails;
    private GraphQLOperationErrorResponse error;

    public GraphQLOperationErrorResponse getError() {
        return error;
    }

    public PopupOrderDetailsResponse getPopupOrderDetails() {
        return popupOrderDetails;
    }
}
