/*
 * Supplies the CreateMobileOrderingOrderRequest mutation signature with a non-null $input; there
 * is no space after the colon, which GraphQL whitespace rules allow.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.create_mo_order

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation

class CreateMobileOrderRequestOperation: IGraphQLOperation {
    override fun getName(): String = "CreateMobileOrderingOrderRequest(\$input:CreateMobileOrderingOrderRequest!)"
    override fun getOperationType(): String = "mutation"

}
