/*
 * Builds the createMobileOrderingOrderRequest GraphQL field text, asking for error details and an
 * orderRequest block whose nested order block returns only the order id.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.create_mo_order

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class CreateMobileOrderRequestFunction : IGraphQLFunction {

    /**
     * Because of the inline fragment, itemIds comes back only when a details object has the type
     * CreateOrderItemsUnavailableErrorDetail; details of other types return just codeAsString and
     * message. The stray space after message is whitespace, which GraphQL ignores.
     */
    override fun buildQuery() =
        "createMobileOrderingOrderRequest(input:\$input) {\n" +
            "error {\n" +
                "code\n" +
                "message\n" +
                "details {\n" +
                    "codeAsString\n" +
                    "message\n " +
                    "... on CreateOrderItemsUnavailableErrorDetail {\n" +
                        "itemIds\n" +
                    "}\n" +
                "}\n" +
            "}\n" +
            orderRequestSelection() +
        "}\n"

    private fun orderRequestSelection() =
        "orderRequest {\n" +
            "id\n" +
            "state\n" +
            orderSelection() +
        "}\n"

    private fun orderSelection() =
        "order {\n" +
            "id\n" +
        "}\n"
}
