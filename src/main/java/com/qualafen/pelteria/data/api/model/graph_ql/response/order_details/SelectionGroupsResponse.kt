/*
 * Groups a list of Options under a public name, keeping the id private.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.order_details

data class SelectionGroupsResponse(
    private val id: String,
    val namePublic: String,
    val options: List<Options>
)
