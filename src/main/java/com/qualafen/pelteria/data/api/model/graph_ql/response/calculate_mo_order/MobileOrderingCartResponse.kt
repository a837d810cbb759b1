/*
 * Calculated cart totals in cents, together with pickup times, an optional subsidy and the priced
 * items. Subtotal and tax are each kept twice, before and after the subsidy, in private fields.
 * Callers choose one value of each pair with a single postSubsidy flag through getSubtotalCents
 * and getTaxCents. hasDiscount and hasDueAmount derive booleans from couponDiscountCents and
 * dueAmountCents. The lateinit string and list fields must be set before equals, hashCode or
 * toString runs, or those calls throw.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order

class MobileOrderingCartResponse {

    var couponDiscountCents: Int = 0
        private set
    var dueAmountCents: Int = 0
        private set
    var restaurantCommissionCents: Int? = null
        private set
    /**
     * Starts at 0.0f until a value is assigned inside the class.
     */
    var rewardsPoints: Float = 0.toFloat()
        private set
    var subsidy: MobileOrderingSubsidyResponse? = null
        private set

    /**
     * These four private totals are read only through the two flag-based getters and through
     * equals, hashCode and toString.
     */
    private var subtotalCents: Int = 0
    private var taxCents: Int = 0
    lateinit var estimatedPickupTime: String
        private set
    lateinit var pickupTimeSlots: List<PickupTimeSlot>
        private set
    private var subtotalPostSubsidyCents: Int = 0
    private var taxPostSubsidyCents: Int = 0
    lateinit var items: List<MobileOrderingCartMenuItem>
        private set

    /**
     * For example, with a subtotal of 1200 and a post-subsidy subtotal of 700, this returns 700
     * for true and 1200 for false.
     */
    fun getSubtotalCents(postSubsidy: Boolean): Int {
        return if (postSubsidy) subtotalPostSubsidyCents else subtotalCents
    }

    /**
     * Works like getSubtotalCents: true selects taxPostSubsidyCents and false selects taxCents.
     */
    fun getTaxCents(postSubsidy: Boolean): Int {
        return if (postSubsidy) taxPostSubsidyCents else taxCents
    }

    /**
     * True when either amount is positive: a coupon of 0 and a due amount of 150 gives true, while
     * 0 and 0 gives false; negative values count as no discount.
     */
    fun hasDiscount(): Boolean {
        return couponDiscountCents > 0 || hasDueAmount()
    }

    fun hasDueAmount(): Boolean {
        return dueAmountCents > 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileOrderingCartResponse) return false

        if (couponDiscountCents != other.couponDiscountCents) return false
        if (dueAmountCents != other.dueAmountCents) return false
        if (restaurantCommissionCents != other.restaurantCommissionCents) return false
        if (rewardsPoints.compareTo(other.rewardsPoints) != 0) return false
        if (subsidy != other.subsidy) return false
        if (subtotalCents != other.subtotalCents) return false
        if (taxCents != other.taxCents) return false
        if (estimatedPickupTime != other.estimatedPickupTime) return false
        if (pickupTimeSlots != other.pickupTimeSlots) return false
        if (subtotalPostSubsidyCents != other.subtotalPostSubsidyCents) return false
        if (taxPostSubsidyCents != other.taxPostSubsidyCents) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = couponDiscountCents.hashCode()
        result = 31 * result + dueAmountCents.hashCode()
        // Null restaurantCommissionCents and a null subsidy each add 0, matching equals, where two
        // nulls compare equal.
        result = 31 * result + (restaurantCommissionCents?.hashCode() ?: 0)
        result = 31 * result + rewardsPoints.hashCode()
        result = 31 * result + (subsidy?.hashCode() ?: 0)
        result = 31 * result + subtotalCents.hashCode()
        result = 31 * result + taxCents.hashCode()
        result = 31 * result + estimatedPickupTime.hashCode()
        result = 31 * result + pickupTimeSlots.hashCode()
        result = 31 * result + subtotalPostSubsidyCents.hashCode()
        result = 31 * result + taxPostSubsidyCents.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "MobileOrderingCartResponse(couponDiscountCents=$couponDiscountCents, " +
            "dueAmountCents=$dueAmountCents, restaurantCommissionCents=$restaurantCommissionCents, " +
            "rewardsPoints=$rewardsPoints, subsidy=$subsidy, subtotalCents=$subtotalCents, taxCents=$taxCents, " +
            "estimatedPickupTime=$estimatedPickupTime, pickupTimeSlots=$pickupTimeSlots, " +
            "subtotalPostSubsidyCents=$subtotalPostSubsidyCents, taxPostSubsidyCents=$taxPostSubsidyCents, " +
            "items=$items)"
    }

}
