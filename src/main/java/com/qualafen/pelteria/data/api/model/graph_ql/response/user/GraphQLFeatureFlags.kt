/*
 * Holds seven boolean switches from the GraphQL user response that turn features such as coupons,
 * mobile ordering and rewards on or off.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.user

data class GraphQLFeatureFlags(
        val couponsEnabled: Boolean,
        val mobileOrderingEnabled: Boolean,
        val nearbyPopupsEnabled: Boolean,
        val referralsEnabled: Boolean,
        val rewardsEnabled: Boolean,
        val sendGridEnabled: Boolean,
        val subsidyEnabled: Boolean
)
