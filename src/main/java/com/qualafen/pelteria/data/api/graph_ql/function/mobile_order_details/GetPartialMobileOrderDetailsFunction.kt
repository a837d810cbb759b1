/*
 * Builds a reduced getConsumerMobileOrderingOrderDetails selection against the same root field and
 * $input variable as the full variant. For each order it asks only for id, state, account id and
 * name, location name, pickup info and item names. No price, tax, card or cancellation fields are
 * selected, so responses to this query carry none of them.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.mobile_order_details

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class GetPartialMobileOrderDetailsFunction: IGraphQLFunction {

    override fun buildQuery(): String {
        return "getConsumerMobileOrderingOrderDetails(input:\$input) {\n" +
                "error {\n" +
                "code\n" +
                "message\n" +
                "}\n" +
                queryOrders()+
                "}\n"
    }

    private fun queryOrders(): String {
        return "orders {\n" +
                "id\n" +
                "state\n" +
                queryAccount() +
                queryLocation() +
                queryPickupInfo() +
                queryItems() +
                "}\n"
    }

    /**
     * Unlike the full variant, account here also selects name.
     */
    private fun queryAccount(): String {
        return "account {\n" +
                "id\n" +
                "name\n" +
                "}\n"
    }

    private fun queryLocation(): String {
        return "location {\n" +
                "name\n" +
                "}\n"
    }

    private fun queryPickupInfo(): String {
        return "pickupInfo {\n" +
                "pickupId\n" +
                "pickupTime\n" +
                "}\n"
    }

    private fun queryItems(): String {
        return "items {\n" +
                "name\n" +
                "}\n"
    }

}
