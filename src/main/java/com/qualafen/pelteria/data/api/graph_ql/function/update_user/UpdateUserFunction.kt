/*
 * Builds the selection for the updateUser root field with $input, returning the error block and
 * the user in the same shape as StartSessionFunction. The error block here also nests a details
 * block with message and codeAsString, spliced in before error's closing brace.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.update_user

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class UpdateUserFunction: IGraphQLFunction {

    override fun buildQuery(): String {
        return "updateUser(input:\$input) {\n" +
                "error {\n" +
                "code\n" +
                "message\n" +
                queryDetails() +
                "}\n" +
                queryUser() +
                "}\n"
    }

    private fun queryUser(): String {
        return "user {\n"+
                "id\n"+
                "uuid\n"+
                "email\n"+
                "emailVerified\n"+
                "firstName\n"+
                "lastName\n"+
                queryRewardsPhoneNumber()+
                "referralCode\n"+
                "braintreeTokenizationKey\n"+
                queryFeatureFlags()+
                "}\n"
    }

    private fun queryRewardsPhoneNumber(): String {
        return "rewardsPhoneNumber {\n"+
                "digits\n"+
                "state\n"+
                "}\n"
    }

    /**
     * The block ends without a newline, so error's closing brace follows on the same line. GraphQL
     * treats line breaks and spaces only as separators, so this layout does not change the
     * request.
     */
    private fun queryDetails(): String {
        return "details {\n" +
                "message \n" +
                "codeAsString \n" +
                "}"
    }

    private fun queryFeatureFlags(): String {
        return "featureFlags {\n"+
                "couponsEnabled\n"+
                "mobileOrderingEnabled\n"+
                "referralsEnabled\n"+
                "rewardsEnabled\n"+
                "sendGridEnabled\n"+
                "subsidyEnabled\n"+
                "nearbyPopupsEnabled\n"+
                "}\n"
    }

}
