/*
 * Carries a single named flag and whether it is enabled.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.get_feature_flag

data class FeatureFlag(
  val name: String,
  val enabled: Boolean
)
