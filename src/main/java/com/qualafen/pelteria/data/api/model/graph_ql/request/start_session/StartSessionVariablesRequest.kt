/*
 * VariablesRequest that wraps one StartSessionRequest in a private field named input.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.start_session

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest

class StartSessionVariablesRequest(private val input: StartSessionRequest) : VariablesRequest
