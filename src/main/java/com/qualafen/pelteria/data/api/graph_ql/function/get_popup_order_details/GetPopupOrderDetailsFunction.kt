/*
 * Builds the GraphQL selection text for the getPopupOrderDetails field. buildQuery writes the root
 * field with its input argument, an error block and a popupOrderDetails block, then appends the
 * nested blocks returned by the private helpers in a fixed order. Each helper returns one complete
 * block that ends with its own closing brace and newline, so helpers can be concatenated in any
 * sequence without unbalancing the braces. queryUserPrice is reused at three depths: on the order,
 * on each item and on each selection option, so editing it changes all three.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.get_popup_order_details

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class GetPopupOrderDetailsFunction : IGraphQLFunction {
    override fun buildQuery(): String {
        // The \$ escape puts a literal $input into the text, a GraphQL variable reference that the
        // wrapping operation has to declare. The two closing braces at the end close
        // popupOrderDetails and then the root field.
        return "getPopupOrderDetails(input:\$input) {\n"+
                "error {\n"+
                "code\n"+
                "message\n"+
                "}\n"+
                "popupOrderDetails {\n"+
                "orderFulfilledTime\n"+
                "orderTime\n"+
                "subtotalAmountCents\n"+
                "taxAmountCents\n"+
                "totalAmountCents\n"+
                "rewardsPoints\n"+
                "requestId\n"+
                "feedbackRequested\n"+
                queryLocation() +
                queryItems()+
                queryVendors()+
                queryPaymentTransaction()+
                queryDiscounts()+
                queryFees()+
                queryPayments()+
                queryPaymentRefunds()+
                queryPickupInfo()+
                queryUserPrice()+
               "}\n"+
                "}\n"
    }

    private fun queryLocation(): String {
        return "location {\n"+
                "accountName\n"+
                "name\n"+
                "}\n"
    }

    /**
     * Each item carries its own selection groups and user price, so an item block nests two more
     * levels of braces. Removing a helper call here drops only that sub-block from the response.
     */
    private fun queryItems(): String {
        return "items {\n"+
                "id\n"+
                "name\n"+
                "priceCents\n"+
                "quantity\n"+
                "vendorId\n"+
                "napkins\n"+
                "silverware\n"+
                "refunded\n"+
                "customizationDescription\n"+
                querySelectionGroups()+
                queryUserPrice()+
                "}\n"
    }

    /**
     * Options are nested inside each group and get their own userPrice block. Each group therefore
     * needs two closing braces: one for options and one for selectionGroups.
     */
    private fun querySelectionGroups(): String {
        return "selectionGroups {\n"+
                "id\n"+
                "namePublic\n"+
                "options {\n"+
                "id\n"+
                "name\n"+
                "priceCents\n"+
                queryUserPrice()+
                "}\n"+
                "}\n"
    }

    private fun queryUserPrice(): String {
        return "userPrice {\n"+
                "subtotalCents\n"+
                "taxCents\n"+
                "totalCents\n"+
                "}\n"
    }

    private fun queryVendors(): String {
        return "vendors {\n"+
                "id\n"+
                "name\n"+
                "}\n"
    }

    private fun queryPaymentTransaction(): String {
        return "paymentTransaction {\n"+
                "cardType\n"+
                "ccLast4\n"+
                "transactedAt\n"+
                "amountCents\n"+
                "}\n"
    }

    private fun queryDiscounts(): String {
        return "discounts {\n"+
                "displayName\n"+
                "amountCents\n"+
                "createdAt\n"+
                "}\n"
    }

    private fun queryFees(): String {
        return "fees {\n"+
                "displayName\n"+
                "amountCents\n"+
                "createdAt\n"+
                "}\n"
    }

    private fun queryPayments(): String {
        return "payments {\n"+
                "displayName\n"+
                "amountCents\n"+
                "createdAt\n"+
                "lineItemType\n"+
                "}\n"
    }

    private fun queryPaymentRefunds(): String {
        return "paymentRefunds {\n"+
                "displayName\n"+
                "amountCents\n"+
                "createdAt\n"+
                "}\n"
    }

    private fun queryPickupInfo(): String {
        return "pickupInfo {\n"+
                "pickupId\n"+
                "pickupTime\n"+
                "canceledTime\n"+
                "canceledByUser\n"+
                "}\n"
    }

}
