/*
 * Carries the fields for a card-creation request: cardToken, processor and address are required,
 * and every other field may be null.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.create_card

data class CreateCard(
    val cardToken: String,
    val expiration: String?,
    val processor: PaymentGateway,
    val nickname: String?,
    val cardHolderName: String?,
    val makeDefault: Boolean?,
    val address: CreateCardAddressInput
)
