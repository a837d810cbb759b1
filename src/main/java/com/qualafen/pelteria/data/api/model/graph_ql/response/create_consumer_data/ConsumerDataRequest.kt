/*
 * Consumer data request with its id and three optional java.util.Date timestamps.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.create_consumer_data

import java.util.Date

data class ConsumerDataRequest(
    val completedAt: Date?,
    val id: String,
    val processAfter: Date?,
    val requestedAt: Date?
)
