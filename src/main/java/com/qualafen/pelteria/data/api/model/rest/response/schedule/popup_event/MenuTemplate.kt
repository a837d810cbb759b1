/*
 * Menu template model with an optional name, id and cuisine.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event

class MenuTemplate {
    private val name: String? = null
    private val id: Long = 0
    val cuisine: String? = null
}
