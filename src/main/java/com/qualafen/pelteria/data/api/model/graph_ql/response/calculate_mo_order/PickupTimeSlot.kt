/*
 * One pickup time choice, made of a time string plus selected and quickest flags.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order

class PickupTimeSlot {

    lateinit var time: String
        private set
    /**
     * selected and quickest have public setters, while time is set only inside the class; both
     * flags take part in equals and hashCode, so changing either one changes the slot's hash.
     */
    var selected: Boolean = false
    var quickest: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickupTimeSlot) return false

        if (time != other.time) return false
        if (selected != other.selected) return false
        if (quickest != other.quickest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a slot that is selected but
        // not quickest hashes to (31*h+1231)*31+1237, where h is the time's hash.
        result = 31 * result + selected.hashCode()
        result = 31 * result + quickest.hashCode()
        return result
    }

    override fun toString(): String {
        return "PickupTimeSlot(time=$time, selected=$selected, quickest=$quickest)"
    }

}
