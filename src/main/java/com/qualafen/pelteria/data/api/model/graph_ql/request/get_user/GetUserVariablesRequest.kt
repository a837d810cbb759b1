/*
 * Carries one private Long id and types the holder as VariablesRequest.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.get_user

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest

class GetUserVariablesRequest(
    private val id: Long
) : VariablesRequest
