/*
 * Holds one child line of a mobile order together with two local identifiers, menuItemId and
 * cartItemId. toRequest drops those two identifiers and passes the six priced fields, in
 * constructor order, to a MobileOrderingOrderRequestChildItemRequest. equals and hashCode cover
 * all eight fields, so two items with identical prices but different cartItemId values are not
 * equal.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request

class MobileOrderingOrderRequestChildItem(
    private val id: String,
    private val groupId: String,
    private val otherTaxCents: Int,
    private val postTaxPriceCents: Int,
    private val preTaxPriceCents: Int,
    private val salesTaxCents: Int,
    val menuItemId: Long,
    val cartItemId: String
) {

    /**
     * The arguments are positional, and four of them are Int cents values, so reordering the
     * parameters of either constructor would mis-map prices without a compile error.
     */
    fun toRequest() = MobileOrderingOrderRequestChildItemRequest(
        id, groupId, otherTaxCents, postTaxPriceCents, preTaxPriceCents, salesTaxCents
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileOrderingOrderRequestChildItem) return false

        if (id != other.id) return false
        if (groupId != other.groupId) return false
        if (otherTaxCents != other.otherTaxCents) return false
        if (postTaxPriceCents != other.postTaxPriceCents) return false
        if (preTaxPriceCents != other.preTaxPriceCents) return false
        if (salesTaxCents != other.salesTaxCents) return false
        if (menuItemId != other.menuItemId) return false
        if (cartItemId != other.cartItemId) return false

        return true
    }

    /**
     * Folds the same eight fields that equals compares, each step multiplying by 31, so equal
     * items always hash equally; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + otherTaxCents.hashCode()
        result = 31 * result + postTaxPriceCents.hashCode()
        result = 31 * result + preTaxPriceCents.hashCode()
        result = 31 * result + salesTaxCents.hashCode()
        result = 31 * result + menuItemId.hashCode()
        result = 31 * result + cartItemId.hashCode()
        return result
    }

    override fun toString(): String {
        return "MobileOrderingOrderRequestChildItem(id=$id, groupId=$groupId, otherTaxCents=$otherTaxCents, " +
            "postTaxPriceCents=$postTaxPriceCents, preTaxPriceCents=$preTaxPriceCents, " +
            "salesTaxCents=$salesTaxCents, menuItemId=$menuItemId, cartItemId=$cartItemId)"
    }
}
