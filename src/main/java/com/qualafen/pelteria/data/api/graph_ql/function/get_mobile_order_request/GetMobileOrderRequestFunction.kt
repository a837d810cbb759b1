/*
 * Builds the getMobileOrderingOrderRequest GraphQL field text for polling an order request. The
 * orderRequest block returns id and state and nests an order block, which in turn splices in
 * pickupInfo and userPrice. Compared with the create query, this one asks for pickup and price
 * data on the order.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.get_mobile_order_request

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class GetMobileOrderRequestFunction : IGraphQLFunction {

    override fun buildQuery() =
            "getMobileOrderingOrderRequest(input:\$input) {\n" +
            "error {\n" +
            "code\n" +
            "message\n" +
            "}\n" +
            orderRequestSelection() +
            "}\n"

    private fun orderRequestSelection() =
            "orderRequest {\n" +
            "id\n" +
            "state\n" +
            orderSelection() +
            "}\n"

    /**
     * The pickupInfo and userPrice blocks are appended after id, each closing its own brace before
     * this block's closing brace.
     */
    private fun orderSelection() =
            "order {\n" +
            "id\n" +
            pickupInfoSelection() +
            userPriceSelection() +
            "}\n"

    private fun pickupInfoSelection() =
            "pickupInfo {\n" +
            "pickupId\n" +
            "pickupTime\n" +
            "}\n"

    /**
     * userPrice asks for subtotal, tax and total in cents, with names that differ from the
     * delivery queries' subtotalAmountCents style.
     */
    private fun userPriceSelection() =
            "userPrice {\n" +
            "subtotalCents\n" +
            "taxCents\n" +
            "totalCents\n" +
            "}\n"
}
