/*
 * Stored payment card returned by card creation; only the card type, holder name and nickname may
 * be null.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.create_card

data class Card(
    val cardType: String?,
    val cardHolderName: String?,
    val expirationMonth: Int,
    val expirationYear: Int,
    val id: String,
    val isDefault: Boolean,
    val last4: Int,
    val nickname: String?,
    val token: String
)
