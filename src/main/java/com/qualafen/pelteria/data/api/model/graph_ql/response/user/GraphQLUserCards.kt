/*
 * Describes one saved card from the user response: id, token, holder, type, expiry month and year,
 * last four digits, and default flags for general and delivery use.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.user

data class GraphQLUserCards(
        val cardType: String?,
        val cardholderName: String?,
        val expirationMonth: Int,
        val expirationYear: Int,
        val id: String,
        val isDefault: Boolean,
        val isDefaultDelivery: Boolean,
        val last4: Int,
        val nickname: String?,
        val token: String
)
