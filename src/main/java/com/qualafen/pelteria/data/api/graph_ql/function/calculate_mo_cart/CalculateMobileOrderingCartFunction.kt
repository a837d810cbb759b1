/*
 * Builds the selection text for a calculateMobileOrderingCart GraphQL call as one string. The call
 * takes an $input variable and selects an error code and message, plus a cart block with amounts
 * in cents, reward points, pickup times, the subsidy and per-item rules. Each helper returns one
 * nested block, and the blocks are joined in a fixed order.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.calculate_mo_cart

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class CalculateMobileOrderingCartFunction : IGraphQLFunction {

    /**
     * Every field ends with a newline and every block closes its own brace, so fragments join
     * without separators; a fragment missing its closing brace would unbalance the whole query.
     */
    private fun cartQuery() = "cart {\n" +
            "couponDiscountCents\n" +
            "subsidyDiscountCents\n" +
            "dueAmountCents\n" +
            "restaurantCommissionCents\n" +
            "rewardsPoints\n" +
            subsidyQuery() +
            "subtotalCents\n" +
            "taxCents\n" +
            "estimatedPickupTime\n" +
            pickupTimeSlotsQuery() +
            "subtotalPostSubsidyCents\n" +
            "taxPostSubsidyCents\n" +
            itemsQuery() +
            "}\n"

    private fun itemsQuery() = "items {\n" +
            "id\n" +
            "rules {\n" +
            "name\n" +
            "redeemableCents\n" +
            "versionId\n" +
            "}\n" +
            "}\n"

    private fun pickupTimeSlotsQuery() = "pickupTimeSlots {\n" +
            "time\n" +
            "}\n"

    private fun subsidyQuery() = "subsidy {\n" +
            "code\n" +
            "amountCents\n" +
            "}\n"

    /**
     * Only the field selection is built here; the enclosing GraphQL operation must declare $input
     * for this text to be valid.
     */
    override fun buildQuery() = "calculateMobileOrderingCart(input:\$input) {\n" +
            "error {\n" +
            "code\n" +
            "message\n" +
            "}\n" +
            cartQuery() +
            "}\n"

}
