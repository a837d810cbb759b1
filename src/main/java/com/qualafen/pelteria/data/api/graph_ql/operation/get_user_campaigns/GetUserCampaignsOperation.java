/*
 * Query header for GetUserCampaigns, which declares only one required $id variable of type ID.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.get_user_campaigns;

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation;

public class GetUserCampaignsOperation implements IGraphQLOperation {

    @Override
    public String getName() {
        return "GetUserCampaigns($id:ID!)";
    }

    @Override
    public @OperationType String getOperationType() {
        return TYPE_QUERY;
    }
}
