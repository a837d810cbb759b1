/*
 * Supplies the CreateUser mutation signature, taking a single non-null $input of type CreateUser.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.create_user

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation

class CreateUserOperation: IGraphQLOperation {
    override fun getName(): String = "CreateUser(\$input: CreateUser!)"
    override fun getOperationType(): String = "mutation"
}
