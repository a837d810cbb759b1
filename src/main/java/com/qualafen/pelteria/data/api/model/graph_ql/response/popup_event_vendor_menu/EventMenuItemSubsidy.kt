/*
 * Holds an event menu item's post-subsidy prices in cents, before and after tax, as BigDecimal,
 * along with private rules.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu

import java.math.BigDecimal

data class EventMenuItemSubsidy(
    val postSubsidyPostTaxCents: BigDecimal,
    val postSubsidyPreTaxCents: BigDecimal,
    private val rules: List<EventMenuItemSubsidyRule>
)
