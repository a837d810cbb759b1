/*
 * Models one popup event menu item and derives two views from it: selection groups in the item's
 * declared order, and prices in whole cents. Prices come from the item's own fields or, for a
 * subsidized meal, from its subsidy, with BigDecimal values rounded half up.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.LinkedList

data class PopupEventMenuItemResponse(
    val id: Long,
    val image: String?,
    val name: String,
    val position: Int,
    private val preTaxPriceCents: BigDecimal,
    private val postTaxPriceCents: Int,
    val salesTaxCents: Int,
    val otherTaxCents: Int,
    private val subsidy: EventMenuItemSubsidy,
    val isCustom: Boolean,
    val showOnMenu: Boolean?,
    val description: String?,
    val available: Boolean,
    private val selectionGroupPositions: List<String>?,
    private val selectionGroups: List<PopupEventMenuItemSelectionGroup>,
    val availableInPersonOnly: Boolean,
    val disallowWriteIn: Boolean
) {

    /**
     * Recomputed on each read. Every position id must match a group id, or first throws
     * NoSuchElementException. Unlisted groups are dropped, so positions [b, a] over groups a, b
     * yields b, a.
     */
    val orderedSelectionGroups: List<PopupEventMenuItemSelectionGroup> get() = when {
        selectionGroups.isNullOrEmpty() -> emptyList()
        selectionGroupPositions.isNullOrEmpty() -> selectionGroups
        // Reordering the selection groups based on their order in the item
        else -> selectionGroupPositions!!.mapTo(LinkedList()) { positionId ->
            selectionGroups.first { it.id == positionId }
        }
    }

    /**
     * A subsidized 349.5 rounds half up to 350; an unsubsidized meal returns the stored Int
     * unchanged.
     */
    fun getPostTaxPriceCents(subsidizeMeal: Boolean) = if (subsidizeMeal) {
        subsidy.postSubsidyPostTaxCents.setScale(0, RoundingMode.HALF_UP).toInt()
    } else {
        postTaxPriceCents
    }

    fun getPreTaxPriceCents(subsidizeMeal: Boolean) = if (subsidizeMeal) {
        subsidy.postSubsidyPreTaxCents.setScale(0, RoundingMode.HALF_UP).toInt()
    } else {
        preTaxPriceCents.setScale(0, RoundingMode.HALF_UP).toInt()
    }
}
