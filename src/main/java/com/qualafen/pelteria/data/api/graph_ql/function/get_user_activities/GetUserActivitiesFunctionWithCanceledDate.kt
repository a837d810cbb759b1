/*
 * Builds the same paginated getUser activities query as GetUserActivitiesFunction, except that the
 * DeliveryOrder fragment also selects canceledDate. Paging runs through $first and $after:
 * pageInfo.endCursor supplies the next after value while hasNextPage is true. __typename
 * identifies which inline fragment filled each node.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.get_user_activities

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class GetUserActivitiesFunctionWithCanceledDate: IGraphQLFunction {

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
        // Both $first and $after are referenced here, so the wrapping operation must declare both
        // variables.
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

    /**
     * canceledDate is selected only on DeliveryOrder nodes. PopupOrder and RewardsPointEntry nodes
     * in this query carry no cancellation field.
     */
    private fun deliveryOrderFragment(): String {
        return "... on DeliveryOrder {\n"+
                "itemNames\n"+
                "orderFulfilledTime\n"+
                "paymentCents\n"+
                "vendorNames\n"+
                "requestId\n"+
                "canceledDate\n"+
                "}\n"
    }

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
