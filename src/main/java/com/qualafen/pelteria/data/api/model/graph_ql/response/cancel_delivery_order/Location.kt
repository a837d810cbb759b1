package com.qualafen.pelteria.data.api.model.graph_ql.response.cancel_delivery_order

/**
 * The delivery location of a canceled order; only its name is selected.
 */
data class Location(
    val name: String
)
