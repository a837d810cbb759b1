/*
 * Builds the selection for the updateUserNotificationDetails root field, sent with $input, and
 * reads back an error block plus the user. queryUser matches the user selection in
 * UpdateUserFunction and omits the cards block that GetUserFunction requests, so a response from
 * this query contains no saved cards.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.start_session

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class StartSessionFunction: IGraphQLFunction {

    override fun buildQuery(): String {
        return "updateUserNotificationDetails(input:\$input) {\n"+
                "error {\n"+
                "code\n"+
                "message\n"+
                "}\n"+
                queryUser()+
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
     * Feature flags come back with the user, so this one response carries every flag listed here.
     */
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
