/*
 * Holds one cafe event with its own status and its vendors' statuses as raw strings, read through
 * EventStatus.fromString, so any unrecognised spelling counts as not active.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.cafe_event

import com.qualafen.pelteria.data.api.model.rest.response.schedule.BuildingResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.ScheduleResponse.EventStatus

data class CafeEventResponse(
        val id: Long,
        val accountId: Long,
        val cafeName: String,
        val eventStartTime: String,
        val eventEndTime: String,
        val vendors: List<CafeVendorResponse>,
        val building: BuildingResponse,
        val status: String) {

    /**
     * Keeps vendor order; if no vendor is ACTIVE, ScheduleResponse skips this cafe.
     */
    fun getActiveVendors(): List<CafeVendorResponse> {
        return vendors.filter { EventStatus.fromString(it.status) == EventStatus.ACTIVE }
    }

    fun isActive() = EventStatus.fromString(status) == EventStatus.ACTIVE
}
