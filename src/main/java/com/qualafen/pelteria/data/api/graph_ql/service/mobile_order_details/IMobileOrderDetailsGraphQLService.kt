/*
 * Contract for fetching mobile order details once: a GraphQL request goes in, and a Single of the
 * details payload comes out.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details

import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.GetMobileOrderDetailsPayloadResponse
import io.reactivex.rxjava3.core.Single

interface IMobileOrderDetailsGraphQLService {
  fun mobileOrderDetailsOnce(graphQLRequest: GraphQLRequest): Single<GetMobileOrderDetailsPayloadResponse>
}
