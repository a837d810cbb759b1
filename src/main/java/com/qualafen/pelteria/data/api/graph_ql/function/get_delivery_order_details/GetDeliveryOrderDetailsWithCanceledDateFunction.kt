/*
 * Builds the getDeliveryOrderDetails GraphQL field text with the same selection as
 * GetDeliveryOrderDetailsFunction plus canceledDate. It uses the same field name and $input
 * variable, so the two classes send one server operation with different response shapes.
 * buildQuery lists the scalars and then appends the location, items with options, vendors,
 * paymentTransaction, discounts, fees, payments and paymentRefunds blocks. The last two closing
 * braces end deliveryOrderDetails and the function field. The helpers are private copies of the
 * ones in the other class and do not share code with them.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.get_delivery_order_details

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class GetDeliveryOrderDetailsWithCanceledDateFunction : IGraphQLFunction {

    /**
     * canceledDate is the single field that sets this query apart from
     * GetDeliveryOrderDetailsFunction. The other scalars and nested blocks have to stay in step
     * with that class for both callers to read the same data.
     */
    override fun buildQuery(): String =
            "getDeliveryOrderDetails(input:\$input) {\n" +
            "error {\n" +
            "code\n" +
            "message\n" +
            "}\n" +
            "deliveryOrderDetails {\n" +
            "orderFulfilledTime\n" +
            "orderTime\n" +
            "subtotalAmountCents\n" +
            "taxAmountCents\n" +
            "totalAmountCents\n" +
            "totalCommissionCents\n" +
            "requestId\n" +
            "cancellable\n" +
            "canceledDate\n" +
            locationSelection() +
            itemSelection() +
            vendorSelection() +
            paymentTransactionSelection() +
            discountSelection() +
            feeSelection() +
            paymentSelection() +
            paymentRefundSelection() +
            "}\n" +
            "}\n"

    private fun locationSelection() =
            "location {\n" +
            "accountName\n" +
            "name\n" +
            "}\n"

    /**
     * The items block nests options last. For example, optionSelection yields "options
     * {\nid\nname\npriceCents\nrefunded\n}\n" right before the items closing brace.
     */
    private fun itemSelection() =
            "items {\n" +
            "id\n" +
            "name\n" +
            "priceCents\n" +
            "quantity\n" +
            "vendorId\n" +
            "refunded\n" +
            "specialInstructions\n" +
            optionSelection() +
            "}\n"

    private fun optionSelection() =
            "options {\n" +
            "id\n" +
            "name\n" +
            "priceCents\n" +
            "refunded\n" +
            "}\n"

    private fun vendorSelection() =
            "vendors {\n" +
            "id\n" +
            "name\n" +
            "}\n"

    /**
     * paymentTransaction asks for one transaction's card type, last four digits, time and amount,
     * separately from the payments line items below.
     */
    private fun paymentTransactionSelection() =
            "paymentTransaction {\n" +
            "cardType\n" +
            "ccLast4\n" +
            "transactedAt\n" +
            "amountCents\n" +
            "}\n"

    private fun discountSelection() =
            "discounts {\n" +
            "displayName\n" +
            "amountCents\n" +
            "createdAt\n" +
            "}\n"

    private fun feeSelection() =
            "fees {\n" +
            "displayName\n" +
            "amountCents\n" +
            "createdAt\n" +
            "}\n"

    /**
     * Of the four line-item blocks, payments alone asks for lineItemType. discounts, fees and
     * paymentRefunds share displayName, amountCents and createdAt.
     */
    private fun paymentSelection() =
            "payments {\n" +
            "displayName\n" +
            "amountCents\n" +
            "createdAt\n" +
            "lineItemType\n" +
            "}\n"

    private fun paymentRefundSelection() =
            "paymentRefunds {\n" +
            "displayName\n" +
            "amountCents\n" +
            "createdAt\n" +
            "}\n"
}
