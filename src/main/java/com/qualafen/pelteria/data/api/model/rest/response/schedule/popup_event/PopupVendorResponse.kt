/*
 * Response model for a vendor at a popup event. It carries identity, branding, location, menu
 * template and mobile ordering data. Validation checks only the id, and mobile ordering counts as
 * on only when its nested object is present and enabled.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse

class PopupVendorResponse : AbsApiResponse() {
    val popupEventVendorId: Long = 0
    val id: Long = 0
    private val mobileOrdering: MobileOrderingResponse? = null
    val name: String? = null
    private val cuisine: String? = null
    val logoUrl: String? = null
    val essenceShotUrl: String? = null
    val location: VendorLocationResponse? = null
    val menuTemplate: MenuTemplate? = null
    val mobileOrderingWindow: MobileOrderingWindow? = null

    /**
     * A missing mobileOrdering object reads as disabled, not as an error.
     */
    val isMobileOrderingEnabled: Boolean
        get() = mobileOrdering != null && mobileOrdering!!.enabled

    /**
     * @return List of invalid fields
     */
    override fun validate(): List<String>? {
        // A fresh list is assigned on each call, so repeated validation does not pile up messages.
        invalidParams = ArrayList()

        if (isNotPositive(id)) {
            invalidParams.add("popupVendorId is invalid")
        }
        return invalidParams
    }

    override fun getResponseType(): String = PopupVendorResponse::class.java.canonicalName
}
