/*
 * Models the rewards row of a list, holding the cart response and whether a phone number is
 * present. Equality and hashing look only at the cart's rewards points, the flag and the row type.
 */
package tortatec.model

import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.MobileOrderingCartResponse

class UiRewardsOption(
    val mobileCartResponse: MobileOrderingCartResponse,
    val hasPhoneNumber: Boolean
) : TortaTecRow {

    override val type: TortaTecRow.RowType = TortaTecRow.RowType.REWARDS_ITEM

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiRewardsOption

        // Other cart fields are ignored: two rows with different carts but equal rewards points
        // and flag compare equal.
        if (mobileCartResponse.rewardsPoints != other.mobileCartResponse.rewardsPoints) return false
        if (hasPhoneNumber != other.hasPhoneNumber) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mobileCartResponse.rewardsPoints.hashCode()
        result = 31 * result + hasPhoneNumber.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Unlike equals, this text includes the whole cart response.
     */
    override fun toString(): String {
        return "UiRewardsOption(mobileCartResponse=$mobileCartResponse, hasPhoneNumber=$hasPhoneNumber)"
    }
}
