package com.qualafen.pelteria.data.api.model.graph_ql.request.get_feature_flag

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest

/**
 * The single field is named input, so the flag name sits one level below the variables.
 */
class GetFeatureFlagRequestVariables(private val input: GetFeatureFlagRequest) : VariablesRequest
