/*
 * Holds one menu option from the vendor menu response: its id, availability, codes, image, public
 * name and prices and taxes in cents, where only the pre-tax price may hold fractional cents.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu

import java.math.BigDecimal
import java.math.RoundingMode

data class PopupEventMenuItemSelectionGroupOptionResponse(
        val id : String,
        val available: Boolean,
        val pelteriaBarCodeNumber: String?,
        val image: String?,
        val namePublic: String?,
        val otherTaxCents : Int,
        val postTaxPriceCents : Int,
        val preTaxPriceCents : BigDecimal,
        val salesTaxCents : Int,
        val showOnPos: Boolean,
        val upc: String?
) {
    /**
     * Rounds to whole cents, with halves going up, so 199.5 becomes 200 and 199.49 becomes 199.
     */
    val roundedPreTaxPriceCents: Int
        get() = preTaxPriceCents.setScale(0, RoundingMode.HALF_UP).toInt()
}
