/*
 * Query header for GetUserActivities with a required $id and a required Int $first; $after is a
 * String with no "!", so the caller may leave it out.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.get_user_activities;

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation;

public class GetUserActivitiesOperation implements IGraphQLOperation {

    @Override
    public String getName() {
        return "GetUserActivities($id:ID!, $first:Int!, $after:String)";
    }

    @Override
    public @OperationType String getOperationType() {
        return TYPE_QUERY;
    }
}
