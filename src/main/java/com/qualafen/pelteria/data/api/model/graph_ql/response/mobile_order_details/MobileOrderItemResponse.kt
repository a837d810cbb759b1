/*
 * Holds one ordered item's name, pre-tax price in cents, napkin and silverware flags, optional
 * customization and selection groups, and its price breakdown.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details

import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.UserPrice

data class MobileOrderItemResponse(
    val name: String,
    val preTaxCents: Int,
    val customizationDescription: String? = null,
    val napkins: Boolean,
    val silverware: Boolean,
    val selectionGroups: List<ConsumerMobileOrderingOrderSelectionGroupDetails>? = null,
    val userPrice: UserPrice
)
