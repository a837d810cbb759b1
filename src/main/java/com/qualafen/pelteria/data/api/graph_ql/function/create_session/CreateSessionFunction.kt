/*
 * Builds the createSession GraphQL field text. The session block asks for a token and a user block
 * that userSelection builds. That user block nests a rewardsPhoneNumber object and a featureFlags
 * block from featureFlagsSelection, so one call returns the session and the user's account and
 * flag data together.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.create_session

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class CreateSessionFunction : IGraphQLFunction {

    override fun buildQuery() =
        "createSession(input:\$input) {\n" +
            "error {\n" +
                "code\n" +
                "message\n" +
            "}\n" +
            "session {\n" +
                "token\n" +
                userSelection() +
            "}\n" +
        "}\n"

    /**
     * The rewardsPhoneNumber object is written inline here, while CreateUserFunction builds the
     * same digits and state pair through its own helper.
     */
    private fun userSelection() =
        "user {\n" +
            "id\n" +
            "uuid\n" +
            "email\n" +
            "firstName\n" +
            "lastName\n" +
            "emailVerified\n" +
            "rewardsPhoneNumber {\n" +
                "digits\n" +
                "state\n" +
            "}\n" +
            "braintreeTokenizationKey\n" +
            featureFlagsSelection() +
        "}\n"

    /**
     * Each flag is requested by name, so adding a new flag means adding a line here and in the
     * matching featureFlags helper of CreateUserFunction if both responses are to carry it.
     */
    private fun featureFlagsSelection() =
        "featureFlags {\n" +
            "couponsEnabled\n" +
            "mobileOrderingEnabled\n" +
            "referralsEnabled\n" +
            "rewardsEnabled\n" +
            "sendGridEnabled\n" +
            "subsidyEnabled\n" +
            "nearbyPopupsEnabled\n" +
        "}\n"
}
