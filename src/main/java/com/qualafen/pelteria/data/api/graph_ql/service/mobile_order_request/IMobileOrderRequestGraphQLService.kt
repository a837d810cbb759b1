/*
 * Contract for creating a mobile order request and for fetching one; each takes a GraphQL request
 * and returns a Single of the same payload type.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request

import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.MobileOrderRequestPayloadResponse
import io.reactivex.rxjava3.core.Single

interface IMobileOrderRequestGraphQLService {
  fun createMobileOrderRequestOnce(graphQLRequest: GraphQLRequest): Single<MobileOrderRequestPayloadResponse>
  fun getMobileOrderRequestOnce(graphQLRequest: GraphQLRequest): Single<MobileOrderRequestPayloadResponse>
}
