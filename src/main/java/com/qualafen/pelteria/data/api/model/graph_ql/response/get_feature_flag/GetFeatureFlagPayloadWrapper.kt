/*
 * Exposes the feature flag payload's error through the shared wrapper interface as a map.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.get_feature_flag

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

class GetFeatureFlagPayloadWrapper(val getFeatureFlag: GetFeatureFlagPayload?) : IGraphQLOperationResponseWrapper {

  /**
   * The map has at most one entry, keyed by the error object's runtime simple class name; a null
   * payload or a null error gives an empty map.
   */
  override fun getErrorMap(): Map<String, GraphQLOperationErrorResponse> =
      getFeatureFlag?.error?.let { error ->
        mapOf(error.javaClass.simpleName to error)
      } ?: mutableMapOf()
}
