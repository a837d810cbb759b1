/*
 * Holds a calculated cart and an operation error side by side. Both start null and have private
 * setters, so no shown code outside the class assigns them.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

class CalculateMobileOrderingCartResponse {

    var cart: MobileOrderingCartResponse? = null
        private set

    var error: GraphQLOperationErrorResponse? = null
        private set

}
