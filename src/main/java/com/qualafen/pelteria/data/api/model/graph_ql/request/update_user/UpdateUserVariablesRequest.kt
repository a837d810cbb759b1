/*
 * VariablesRequest that wraps one UpdateUserRequest in a private field named input, with
 * identity-based equality.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.update_user

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest

class UpdateUserVariablesRequest(private val input: UpdateUserRequest) : VariablesRequest
