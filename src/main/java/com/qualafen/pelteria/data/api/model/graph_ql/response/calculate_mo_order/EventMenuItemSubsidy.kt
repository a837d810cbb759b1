/*
 * Subsidy rule attached to a cart menu item, made of a name, a versionId and a redeemable amount
 * in cents. name is private and is seen only through equals, hashCode and toString. All three
 * fields take part in equality.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order

class EventMenuItemSubsidy {

    /**
     * name and versionId are lateinit, so equals, hashCode or toString throws
     * UninitializedPropertyAccessException if either is still unset.
     */
    private lateinit var name: String
    lateinit var versionId: String
        private set
    var redeemableCents: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventMenuItemSubsidy) return false

        if (name != other.name) return false
        if (versionId != other.versionId) return false
        if (redeemableCents != other.redeemableCents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + versionId.hashCode()
        result = 31 * result + redeemableCents.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventMenuItemSubsidy(name=$name, versionId=$versionId, redeemableCents=$redeemableCents)"
    }

}
