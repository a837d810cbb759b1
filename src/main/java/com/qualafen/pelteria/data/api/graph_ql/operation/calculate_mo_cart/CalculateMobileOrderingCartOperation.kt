/*
 * Supplies the operation type query and a header that names CalculateMobileOrderingCart with one
 * $input variable of type CalculateMobileOrderingCart, where the ! marks the variable as required
 * and non-null.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.calculate_mo_cart

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation

class CalculateMobileOrderingCartOperation: IGraphQLOperation {
    override fun getName(): String {
        return "CalculateMobileOrderingCart(\$input:CalculateMobileOrderingCart!)"
    }

    override fun getOperationType(): String {
        return "query"
    }
}
