/*
 * Request value that wraps a single eventVendorId, so two requests for the same vendor are equal.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.popup_event_vendor_menu

class GetPopupEventVendorMenuRequest(private val eventVendorId: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPopupEventVendorMenuRequest) return false

        if (eventVendorId != other.eventVendorId) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode XORs the high and low 32 bits, so an id below 2^31, such as 42, hashes to
        // itself.
        return eventVendorId.hashCode()
    }

    override fun toString(): String {
        return "GetPopupEventVendorMenuRequest(eventVendorId=$eventVendorId)"
    }

}
