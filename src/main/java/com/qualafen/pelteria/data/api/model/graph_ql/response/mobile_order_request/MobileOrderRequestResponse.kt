/*
 * Describes an order request whose raw state string is mapped, on each read, to a fixed set of
 * states.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request

data class MobileOrderRequestResponse(
    val id: String,
    val order: MobileOrderResponse?,
    val state: String
) {

    enum class RequestState {
        ACCEPTED,
        PAYMENT_REJECTED,
        PENDING,
        UNKNOWN;

        companion object {
            private val requestStateValues = values().map { it.name to it }.toMap()

            /**
             * Matching ignores case, so "pending" gives PENDING; any unrecognized string gives
             * UNKNOWN.
             */
            fun fromState(state: String): RequestState =
                requestStateValues[state.uppercase()] ?: UNKNOWN
        }
    }

    val requestState: RequestState
        get() = RequestState.fromState(state)
}
