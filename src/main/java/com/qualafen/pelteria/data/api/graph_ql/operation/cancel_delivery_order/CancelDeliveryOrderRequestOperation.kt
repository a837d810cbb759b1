/*
 * Supplies the CancelDeliveryOrder mutation signature; the backslash before the dollar sign keeps
 * $input literal instead of making it a Kotlin string template.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.cancel_delivery_order

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation

class CancelDeliveryOrderRequestOperation : IGraphQLOperation {
    override fun getName(): String = "CancelDeliveryOrder(\$input: CancelDeliveryOrder!)"
    override fun getOperationType(): String = "mutation"
}
