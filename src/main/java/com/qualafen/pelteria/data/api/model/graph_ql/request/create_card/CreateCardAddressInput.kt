/*
 * Address for a new card, in which zipCode is the only field that cannot be null.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.create_card

data class CreateCardAddressInput(
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val zipCode: String
)
