/*
 * Wraps one CreateUserRequest in a private input field and types the wrapper as VariablesRequest.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.create_user

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest

class CreateUserRequestVariables(
    private val input: CreateUserRequest
) : VariablesRequest
