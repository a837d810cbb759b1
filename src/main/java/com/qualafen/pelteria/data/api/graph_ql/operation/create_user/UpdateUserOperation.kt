/*
 * Supplies the UpdateUser mutation signature, taking a single non-null $input of type UpdateUser.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.create_user

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation

class UpdateUserOperation: IGraphQLOperation {
    override fun getName(): String = "UpdateUser(\$input: UpdateUser!)"
    override fun getOperationType(): String = "mutation"
}
