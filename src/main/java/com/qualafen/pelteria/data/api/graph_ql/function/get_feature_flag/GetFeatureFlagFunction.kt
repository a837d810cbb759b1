/*
 * Builds the getFeatureFlag GraphQL field text, which asks for an error code and message and for
 * one featureFlag with its name and enabled state; the flag to look up is passed through $input.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.get_feature_flag

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class GetFeatureFlagFunction : IGraphQLFunction {
    override fun buildQuery() =
        "getFeatureFlag(input: \$input) {\n" +
            "error {\n" +
                "code\n" +
                "message\n" +
            "}\n" +
            featureFlagSelection() +
        "}\n"

    private fun featureFlagSelection() =
        "featureFlag {\n" +
            "enabled\n" +
            "name\n" +
        "}\n"
}
