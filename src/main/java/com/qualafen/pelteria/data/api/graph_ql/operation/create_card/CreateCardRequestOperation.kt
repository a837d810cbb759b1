/*
 * Supplies the CreateCard mutation signature, declaring one non-null $input variable of type
 * CreateCard.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.create_card

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation

class CreateCardRequestOperation: IGraphQLOperation {
    override fun getName(): String = "CreateCard(\$input: CreateCard!)"
    override fun getOperationType(): String = "mutation"
}
