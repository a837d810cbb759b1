/*
 * Carries one flag: whether mobile ordering is enabled.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event

data class MobileOrderingResponse(val enabled: Boolean)
