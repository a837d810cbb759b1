/*
 * Holds action and processingTime as private plain Strings, so the type does not tie them to the
 * Enums values.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.create_consumer_data

class CreateConsumerDataRequest (
    private val action: String,
    private val processingTime: String
)
