/*
 * Holds the inputs for calculating a mobile ordering cart and gives them value semantics by hand.
 * Two instances are equal only when the event id, vendor id, coupon code and item list all match.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.calculate_mo_cart

class CalculateMobileOrderingCartRequest(
        private val eventId: Long,
        private val eventVendorId: Long,
        private val couponCode: String,
        private val items: List<MobileOrderingCartItemRequest>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalculateMobileOrderingCartRequest) return false

        if (eventId != other.eventId) return false
        if (eventVendorId != other.eventVendorId) return false
        if (couponCode != other.couponCode) return false
        // List equality compares items pairwise in order, so it depends on
        // MobileOrderingCartItemRequest's own equals.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // With eventId 1 and eventVendorId 2, the running hash goes 1, then 31*1+2 = 33, before
        // the coupon and the items are folded in.
        var result = eventId.hashCode()
        result = 31 * result + eventVendorId.hashCode()
        result = 31 * result + couponCode.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalculateMobileOrderingCartRequest(eventId=$eventId, eventVendorId=$eventVendorId, couponCode=$couponCode, items=$items)"
    }
}
