/*
 * Pairs the returned feature flag with an operation error that may be null.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.get_feature_flag

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

data class GetFeatureFlagPayload(
  val featureFlag: FeatureFlag,
  val error: GraphQLOperationErrorResponse?
)
