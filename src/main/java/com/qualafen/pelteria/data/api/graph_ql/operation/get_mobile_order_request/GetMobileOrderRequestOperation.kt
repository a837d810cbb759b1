/*
 * Supplies the GetMobileOrderingOrderRequest signature as a query rather than a mutation, with a
 * non-null $input of the same type name.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.get_mobile_order_request

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation

class GetMobileOrderRequestOperation: IGraphQLOperation {
    override fun getName(): String = "GetMobileOrderingOrderRequest(\$input:GetMobileOrderingOrderRequest!)"
    override fun getOperationType(): String = "query"

}
