/*
 * Supplies the mutation signature for CreateConsumerDataRequest, whose single non-null $input
 * variable is also typed CreateConsumerDataRequest.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.create_consumer_data_request

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation

class CreateConsumerDataRequestOperations: IGraphQLOperation {
    override fun getName(): String = "CreateConsumerDataRequest(\$input: CreateConsumerDataRequest!)"
    override fun getOperationType(): String = "mutation"
}
