/*
 * Six-field value object built by MobileOrderingOrderRequestChildItem.toRequest. Every field is
 * private, so outside code cannot read any of them, and only equals, hashCode and toString expose
 * them. Equality compares all six fields, and hashCode folds them with 31 in the same order.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request

class MobileOrderingOrderRequestChildItemRequest(
    private val id: String,
    private val groupId: String,
    private val otherTaxCents: Int,
    private val postTaxPriceCents: Int,
    private val preTaxPriceCents: Int,
    private val salesTaxCents: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileOrderingOrderRequestChildItemRequest) return false

        if (id != other.id) return false
        if (groupId != other.groupId) return false
        if (otherTaxCents != other.otherTaxCents) return false
        if (postTaxPriceCents != other.postTaxPriceCents) return false
        if (preTaxPriceCents != other.preTaxPriceCents) return false
        if (salesTaxCents != other.salesTaxCents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + otherTaxCents.hashCode()
        result = 31 * result + postTaxPriceCents.hashCode()
        result = 31 * result + preTaxPriceCents.hashCode()
        result = 31 * result + salesTaxCents.hashCode()
        return result
    }

    /**
     * Prints every field, including id and groupId, which are otherwise unreadable from outside.
     */
    override fun toString(): String {
        return "MobileOrderingOrderRequestChildItemRequest(id=$id, groupId=$groupId, otherTaxCents=$otherTaxCents, " +
            "postTaxPriceCents=$postTaxPriceCents, preTaxPriceCents=$preTaxPriceCents, salesTaxCents=$salesTaxCents)"
    }

}
