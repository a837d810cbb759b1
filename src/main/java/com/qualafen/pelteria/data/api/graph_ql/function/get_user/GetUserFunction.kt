/*
 * Builds the GraphQL selection text for getUser, which takes the $id variable and returns an error
 * block plus a user block. queryUser lists the scalar user fields and splices in the rewards phone
 * number, saved cards and feature flags blocks built by the helpers. Each block is closed before
 * the next one is appended.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.get_user

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class GetUserFunction: IGraphQLFunction {

    override fun buildQuery(): String {
        // Only the error and user blocks are selected at the root, and the final brace closes
        // getUser itself.
        return "getUser(id:\$id) {\n"+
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
                queryCards()+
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
     * Cards, including each card's token, are what this user selection adds over the user
     * selections built in StartSessionFunction and UpdateUserFunction.
     */
    private fun queryCards(): String {
        return "cards {\n"+
                "cardType\n"+
                "cardholderName\n"+
                "expirationMonth\n"+
                "expirationYear\n"+
                "id\n"+
                "isDefault\n"+
                "isDefaultDelivery\n"+
                "last4\n"+
                "nickname\n"+
                "token\n"+
                "}\n"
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
