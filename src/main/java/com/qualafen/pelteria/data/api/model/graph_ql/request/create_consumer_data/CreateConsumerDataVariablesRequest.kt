/*
 * Wraps one CreateConsumerDataRequest in a private input field and types the wrapper as
 * VariablesRequest.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.create_consumer_data

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest

class CreateConsumerDataVariablesRequest(
    private val input: CreateConsumerDataRequest
) : VariablesRequest
