/*
 * Pairs a versionId with a subsidy amount in whole cents, held as an Int.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request

data class MenuItemSubsidy(
    val versionId: String,
    val amountCents: Int
)
