/*
 * Query header built from the shared GET_USER constant, which declares one required $id variable
 * of type ID.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.get_user;

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation;

public class GetUserOperation implements IGraphQLOperation {

    @Override
    public String getName() {
        return GET_USER;
    }

    @Override
    public @OperationType String getOperationType() {
        return TYPE_QUERY;
    }
}
