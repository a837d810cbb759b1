/*
 * Menu item in a calculated cart, made of a numeric id and its list of EventMenuItemSubsidy rules.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order

class MobileOrderingCartMenuItem {

    var id: Long = 0
        private set
    lateinit var rules: List<EventMenuItemSubsidy>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileOrderingCartMenuItem) return false

        if (id != other.id) return false
        // List equality compares elements in order using EventMenuItemSubsidy.equals, so the same
        // rules in a different order make two items unequal.
        if (rules != other.rules) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + rules.hashCode()
        return result
    }

    override fun toString(): String {
        return "MobileOrderingCartMenuItem(id=$id, rules=$rules)"
    }

}
