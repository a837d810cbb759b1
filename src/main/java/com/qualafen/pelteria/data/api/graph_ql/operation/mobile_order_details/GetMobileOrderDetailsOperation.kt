/*
 * Supplies a query named GetMobileOrderDetails whose non-null $input is typed
 * GetMobileOrderingOrderDetails, which differs from the operation name.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.mobile_order_details

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation

class GetMobileOrderDetailsOperation: IGraphQLOperation {
    override fun getName(): String = "GetMobileOrderDetails(\$input:GetMobileOrderingOrderDetails!)"
    override fun getOperationType(): String = "query"
}
