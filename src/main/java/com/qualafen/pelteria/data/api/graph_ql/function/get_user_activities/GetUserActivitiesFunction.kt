/*
 * Builds a paginated getUser query that selects only the user's activities. queryActivities passes
 * the $first and $after variables and asks for pageInfo, so a caller can feed endCursor back as
 * after while hasNextPage is true. It also selects __typename and one inline fragment each for
 * DeliveryOrder, PopupOrder and RewardsPointEntry. Each node returns only the fields of the
 * fragment that matches its type, and __typename tells which one applied.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.get_user_activities

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class GetUserActivitiesFunction: IGraphQLFunction {

    override fun buildQuery(): String {
        return "getUser(id:\$id) {\n"+
                "error {\n"+
                "code\n"+
                "message\n"+
                "}\n"+
                "user {\n"+
                queryActivities()+
                "}\n"+
                "}\n"
    }

    private fun queryActivities(): String {
        return "activities(first:\$first, after:\$after) {\n"+
                queryPageInfo()+
                "nodes {\n"+
                "__typename\n"+
                deliveryOrderFragment()+
                popupOrderFragment()+
                rewardsPointEntryFragment()+
                "}\n"+
                "}\n"
    }

    private fun queryPageInfo(): String {
        return "pageInfo {\n"+
                "hasNextPage\n"+
                "endCursor\n"+
                "}\n"
    }

    private fun deliveryOrderFragment(): String {
        return "... on DeliveryOrder {\n"+
                "itemNames\n"+
                "orderFulfilledTime\n"+
                "paymentCents\n"+
                "vendorNames\n"+
                "requestId\n"+
                "}\n"
    }

    /**
     * PopupOrder is the only fragment here that selects hidePrices, feedbackRequested,
     * paymentState and paymentMethod. Fields named in a fragment come back only for nodes of that
     * type.
     */
    private fun popupOrderFragment(): String {
        return "... on PopupOrder {\n"+
                "itemNames\n"+
                "orderFulfilledTime\n"+
                "paymentCents\n"+
                "rewardsPoints\n"+
                "vendorNames\n"+
                "requestId\n"+
                "hidePrices\n"+
                "feedbackRequested\n"+
                "paymentState\n"+
                "paymentMethod\n"+
                "}\n"
    }

    private fun rewardsPointEntryFragment(): String {
        return "... on RewardsPointEntry {\n"+
                "amountCents\n"+
                "rewardsPoints\n"+
                "orderFulfilledTime\n"+
                "}\n"
    }

}
