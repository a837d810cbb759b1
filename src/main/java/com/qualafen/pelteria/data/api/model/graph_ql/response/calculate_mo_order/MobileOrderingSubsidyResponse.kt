/*
 * Subsidy applied to a cart, identified by a code and carrying an amount in cents. Equality and
 * the hash use both fields.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order

class MobileOrderingSubsidyResponse {

    lateinit var code: String
        private set
    var amountCents: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileOrderingSubsidyResponse) return false

        if (code != other.code) return false
        if (amountCents != other.amountCents) return false

        return true
    }

    override fun hashCode(): Int {
        // code is lateinit, so this method, equals and toString throw if code was never set;
        // amountCents defaults to 0.
        var result = code.hashCode()
        result = 31 * result + amountCents.hashCode()
        return result
    }

    override fun toString(): String {
        return "MobileOrderingSubsidyResponse(code=$code, amountCents=$amountCents)"
    }

}
