/*
 * Builds the text of a cancelDeliveryOrder GraphQL field that asks for an error code and message
 * and for the affected delivery order. buildQuery places the deliveryOrder block after the error
 * block, and that block splices in the location and items blocks, with items in turn splicing in
 * options. Each helper returns a block that ends with its own closing brace and newline, so the
 * braces balance only when the pieces are joined in this nesting.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.cancel_delivery_order

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class CancelDeliveryOrderFunction : IGraphQLFunction {

    /**
     * The backslash stops Kotlin from reading $input as a string template, so the literal GraphQL
     * variable reference $input reaches the query text.
     */
    override fun buildQuery() =
        "cancelDeliveryOrder(input: \$input) {\n" +
            "error {\n" +
                "code\n" +
                "message\n" +
            "}\n" +
            deliveryOrderSelection() +
        "}\n"

    private fun deliveryOrderSelection() =
        "deliveryOrder {\n" +
            "requestId\n" +
            "accountName\n" +
            locationSelection() +
            itemSelection() +
            "subtotalAmountCents\n" +
            "taxAmountCents\n" +
            "totalAmountCents\n" +
            "orderFulfilledTime\n" +
            "totalCommissionCents\n" +
            "cancellable\n" +
        "}\n"

    private fun itemSelection() =
        "items {\n" +
            "id\n" +
            "name\n" +
            "vendorId\n" +
            "quantity\n" +
            "priceCents\n" +
            "refunded\n" +
            optionSelection() +
        "}\n"

    private fun locationSelection() =
        "location {\n" +
            "name\n" +
        "}\n"

    private fun optionSelection() =
        "options {\n" +
            "id\n" +
            "name\n" +
            "priceCents\n" +
            "refunded\n" +
        "}\n"
}
