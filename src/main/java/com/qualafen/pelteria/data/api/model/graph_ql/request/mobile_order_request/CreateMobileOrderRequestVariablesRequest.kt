package com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest

/**
 * The single field is named input, so the order request sits one level below the variables.
 */
class CreateMobileOrderRequestVariablesRequest(private val input: CreateMobileOrderRequest) :
    VariablesRequest
