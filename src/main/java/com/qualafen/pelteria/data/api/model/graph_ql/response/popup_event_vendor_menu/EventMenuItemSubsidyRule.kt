/*
 * Describes one subsidy rule by name, redeemable cents and version id, all kept private.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu

import java.math.BigDecimal

data class EventMenuItemSubsidyRule(
    private val name: String,
    private val redeemableCents: BigDecimal,
    private val versionId: String
)
