/*
 * Result of creating a consumer data request: an optional operation error alongside the request
 * itself.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.create_consumer_data

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

data class CreateConsumerDataResponse(val error: GraphQLOperationErrorResponse?, val consumerDataRequest: ConsumerDataRequest)
