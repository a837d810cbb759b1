/*
 * Builds the createUser GraphQL field text. The error block asks for details as message and
 * codeAsString, and a sessionToken is returned next to the user. userSelection nests the
 * rewardsPhoneNumber and featureFlags blocks, and unlike the session query it also asks for
 * referralCode.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.create_user

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class CreateUserFunction : IGraphQLFunction {

    /**
     * sessionToken sits at the same level as user here, while createSession returns its token
     * inside a session object. The trailing spaces inside details are whitespace that GraphQL
     * ignores.
     */
    override fun buildQuery() =
        "createUser(input:\$input) {\n" +
            "error {\n" +
                "code\n" +
                "message\n" +
                "details {\n" +
                    "message \n" +
                    "codeAsString \n" +
                "}\n" +
            "}\n" +
            "sessionToken\n" +
            userSelection() +
        "}\n"

    private fun userSelection() =
        "user {\n" +
            "id\n" +
            "uuid\n" +
            "email\n" +
            "emailVerified\n" +
            "firstName\n" +
            "lastName\n" +
            rewardsPhoneNumberSelection() +
            "referralCode\n" +
            "braintreeTokenizationKey\n" +
            featureFlagsSelection() +
        "}\n"

    /**
     * For example, this returns "rewardsPhoneNumber {\ndigits\nstate\n}\n", which userSelection
     * splices in between lastName and referralCode.
     */
    private fun rewardsPhoneNumberSelection() =
        "rewardsPhoneNumber {\n" +
            "digits\n" +
            "state\n" +
        "}\n"

    /**
     * This lists the same seven flags as featureFlagsSelection in CreateSessionFunction; the two
     * are kept separately, so a change to one does not reach the other.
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
