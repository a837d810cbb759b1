package orderhistory.items

import orderitems.Item

/**
 * The order-history row asking the user to verify the phone number their rewards are joined with.
 * It carries no data: its presenter supplies the texts.
 */
class RewardsPhoneNumberItem : Item() {

    override fun getViewType(): Int = VIEW_TYPE

    override fun equals(other: Any?): Boolean = other is RewardsPhoneNumberItem

    override fun hashCode(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 4
    }
}
