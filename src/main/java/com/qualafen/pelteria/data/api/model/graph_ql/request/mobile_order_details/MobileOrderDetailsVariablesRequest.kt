package com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_details

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest

/**
 * The single field is named input, so the ids sit one level below the variables.
 */
class MobileOrderDetailsVariablesRequest(private val input: MobileOrderDetailsRequest) :
    VariablesRequest
