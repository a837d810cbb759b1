/*
 * Holds one vendor of a cafe event as parsed from the schedule payload; its status string is what
 * CafeEventResponse.getActiveVendors tests, so only a vendor whose status reads as ACTIVE counts
 * towards a cafe's schedule dates.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.cafe_event

import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.MobileOrderingResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.MobileOrderingWindow

/**
 * Service times stay as unparsed strings, and nothing here converts them.
 */
data class CafeVendorResponse(
        val id: Long,
        val popupEventVendorId: Long,
        val name: String,
        val essenceShotUrl: String,
        val logoUrl: String,
        val cuisine: String,
        val serviceStartTime: String,
        val serviceEndTime: String,
        val spotBuildingName: String,
        val spotLocationName: String,
        val mealPeriod: String,
        val stationType: String,
        val status: String,
        val mobileOrdering: MobileOrderingResponse,
        val mobileOrderingWindow: MobileOrderingWindow)
