/*
 * Groups two nested enums, while Enums itself holds no state and only namespaces them.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.create_consumer_data

class Enums {
    enum class ActionType {
        EXPORT, REMOVAL
    }

    enum class ProcessingTime {
        DELAYED, NOW
    }
}
