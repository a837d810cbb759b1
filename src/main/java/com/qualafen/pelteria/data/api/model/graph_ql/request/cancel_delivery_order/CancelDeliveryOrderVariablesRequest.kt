/*
 * Wraps the cancellation input so it can be passed wherever a VariablesRequest is expected.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.cancel_delivery_order

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest

class CancelDeliveryOrderVariablesRequest(private val input: CancelDeliveryOrderRequest) :
    VariablesRequest
