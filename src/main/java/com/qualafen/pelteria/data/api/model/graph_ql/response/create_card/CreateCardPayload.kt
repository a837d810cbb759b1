/*
 * Pairs the created card with an optional operation error from card creation.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.create_card

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

data class CreateCardPayload(val card: Card, val error: GraphQLOperationErrorResponse?)
