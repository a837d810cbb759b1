/*
 * Contract for fetching a feature-flag payload for a GraphQL request as a single-emission RxJava
 * stream.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.get_feature_flag

import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_feature_flag.GetFeatureFlagPayload
import io.reactivex.rxjava3.core.Single

interface IGetFeatureFlag {
  fun getFeatureFlag(request: GraphQLRequest) : Single<GetFeatureFlagPayload>
}
