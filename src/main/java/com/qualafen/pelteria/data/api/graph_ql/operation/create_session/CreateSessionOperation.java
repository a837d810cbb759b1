/*
 * Supplies the header for the session mutation: the shared CREATE_SESSION name, which declares one
 * required $input variable of type CreateSession.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.create_session;

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation;

public class CreateSessionOperation implements IGraphQLOperation {

    @Override
    public String getName() {
        return CREATE_SESSION;
    }

    @Override
    public @OperationType String getOperationType() {
        return TYPE_MUTATION;
    }
}
