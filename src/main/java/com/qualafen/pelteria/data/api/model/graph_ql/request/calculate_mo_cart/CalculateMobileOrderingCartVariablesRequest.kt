package com.qualafen.pelteria.data.api.model.graph_ql.request.calculate_mo_cart

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest

/**
 * The single field is named input, so the cart request sits one level below the variables.
 */
class CalculateMobileOrderingCartVariablesRequest(private val input: CalculateMobileOrderingCartRequest) :
    VariablesRequest
