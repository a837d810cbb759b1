/*
 * Builds the full getConsumerMobileOrderingOrderDetails selection, which takes $input and returns
 * an error block plus an orders list. Each order carries its money fields in cents, its
 * cancellation state and lockVersion, plus the card, pickup, item, account and userPrice blocks
 * appended by the helpers. queryUserPrice is reused at three depths: on the order, on each item
 * and on each selection option, so a change to it alters all three at once.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.mobile_order_details

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class GetFullMobileOrderDetailsFunction: IGraphQLFunction {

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
        // Subtotal, tax, total paid, coupon discount and subsidy discount are each selected as
        // separate cent fields, and the query computes nothing from them.
        return "orders {\n" +
                "id\n" +
                "requestId\n" +
                "eventId\n" +
                "couponDiscountCents\n" +
                "state\n" +
                "subsidyDiscountCents\n" +
                "subtotalCents\n" +
                "taxCents\n" +
                "totalPaidCents\n" +
                "vendorName\n" +
                "canceledAt\n" +
                "cancellableForUser\n" +
                "canceledByUser\n" +
                "lockVersion\n" +
                queryCardDetails() +
                queryPickupInfo() +
                queryItems() +
                queryAccount() +
                queryUserPrice() +
                "}\n"
    }

    /**
     * For the paying card, only its id, last4 and card type are requested.
     */
    private fun queryCardDetails(): String {
        return "cardDetails {\n" +
                "id\n" +
                "last4\n" +
                "cardType\n" +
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
                "preTaxCents\n" +
                "napkins\n" +
                "silverware\n" +
                "customizationDescription\n" +
                querySelectionGroups()+
                queryUserPrice() +
                "}\n"
    }

    private fun queryAccount(): String {
        return "account {\n" +
                "id\n" +
                "}\n"
    }

    /**
     * Options select pre-tax, tax and post-tax cents as separate fields and also a userPrice
     * block, whereas items select only preTaxCents plus userPrice.
     */
    private fun querySelectionGroups(): String {
        return "selectionGroups {\n" +
                "id\n" +
                "namePublic\n" +
                "options {\n" +
                "id\n" +
                "name\n" +
                "postTaxCents\n" +
                "preTaxCents\n" +
                "taxCents\n" +
                queryUserPrice() +
                "}\n" +
                "}\n"
    }

    private fun queryUserPrice(): String {
        return "userPrice {\n" +
                "subtotalCents\n" +
                "taxCents\n" +
                "totalCents\n" +
                "}\n"
    }

}
