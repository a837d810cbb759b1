package com.qualafen.pelteria.data.api.model.graph_ql.request.get_feature_flag

/**
 * Names the feature flag to read, for example "use_cardpointe".
 */
data class GetFeatureFlagRequest(
    val name: String
)
