package pickupslot

/**
 * One pick-up time slot of the pop-up cart, shown selected or not, and marked when it is the
 * quickest.
 */
interface PickUpTimeSlotViewContract {
    fun showTime(time: String, isSelected: Boolean, isQuickest: Boolean)
}
