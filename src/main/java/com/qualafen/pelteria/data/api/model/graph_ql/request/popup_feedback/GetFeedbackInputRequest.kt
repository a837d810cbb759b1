/*
 * InputRequest carrying a userId and an optional requestId. Equality compares both fields, and two
 * null requestIds count as equal.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.popup_feedback

import com.qualafen.pelteria.data.api.model.graph_ql.request.InputRequest

class GetFeedbackInputRequest(
    private val userId: Long,
    private val requestId: String?
) : InputRequest {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetFeedbackInputRequest) return false

        if (userId != other.userId) return false
        if (requestId != other.requestId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        // A null requestId adds 0, so userId 5 with a null requestId hashes to 31*5+0 = 155.
        result = 31 * result + (requestId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetFeedbackInputRequest(userId=$userId, requestId=$requestId)"
    }

}
