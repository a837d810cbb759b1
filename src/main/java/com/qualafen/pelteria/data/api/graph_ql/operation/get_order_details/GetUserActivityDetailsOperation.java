/*
 * Declares a query named GetOrderDetails, which differs from the class name, with one required
 * $input variable of type GetOrderDetails.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.get_order_details;

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation;

public class GetUserActivityDetailsOperation implements IGraphQLOperation {

    @Override
    public String getName() {
        return "GetOrderDetails($input:GetOrderDetails!)";
    }

    @Override
    public @OperationType String getOperationType() {
        return TYPE_QUERY;
    }
}
