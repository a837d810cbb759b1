/*
 * Declares a query named GetMiriVan with one required variable, $input, of GraphQL type
 * GetFeedbackRequests, for the body text placed under it.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.popup_feedback;

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation;

public class GetMiriVanOperation implements IGraphQLOperation {

    @Override
    public String getName() {
        return "GetMiriVan($input:GetFeedbackRequests!)";
    }

    @Override
    public String getOperationType() {
        return TYPE_QUERY;
    }
}
