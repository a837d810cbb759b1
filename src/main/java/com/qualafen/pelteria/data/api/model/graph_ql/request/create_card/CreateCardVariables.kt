/*
 * Wraps one CreateCard in a field named input and types the wrapper as VariablesRequest.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.create_card

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest

data class CreateCardVariables(
    val input: CreateCard
) : VariablesRequest
