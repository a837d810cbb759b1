/*
 * Builds the getDeliveryOrderDetails GraphQL field text for one delivery order. buildQuery lists
 * the scalar totals, times, requestId and cancellable first, then appends eight nested blocks:
 * location, items (with options), vendors, paymentTransaction, discounts, fees, payments and
 * paymentRefunds. Each helper returns a closed block, and the two closing braces at the end of
 * buildQuery close deliveryOrderDetails and then the function field.
 * GetDeliveryOrderDetailsWithCanceledDateFunction sends the same field and differs only by also
 * asking for canceledDate, so a change to a shared block has to be made in both files.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.get_delivery_order_details

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class GetDeliveryOrderDetailsFunction : IGraphQLFunction {

    /**
     * The indentation does not follow the nesting. The structure comes only from the braces inside
     * the strings, so an added block has to sit before the last two closing braces.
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

    /**
     * Unlike the location selection in CancelDeliveryOrderFunction, this one also asks for
     * accountName.
     */
    private fun locationSelection() =
            "location {\n" +
            "accountName\n" +
            "name\n" +
            "}\n"

    /**
     * Items here also ask for specialInstructions, which the cancel query leaves out. The options
     * block comes last, just before the items closing brace.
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
     * paymentTransaction is read as a single object with card type, last four digits, time and
     * amount, while the four helpers below each read a list-style block of display lines.
     */
    private fun paymentTransactionSelection() =
            "paymentTransaction {\n" +
            "cardType\n" +
            "ccLast4\n" +
            "transactedAt\n" +
            "amountCents\n" +
            "}\n"

    /**
     * The discounts, fees and paymentRefunds blocks ask for the same three fields, displayName,
     * amountCents and createdAt.
     */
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
     * payments is the only line-item block that also asks for lineItemType.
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
