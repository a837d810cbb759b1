/*
 * Contract for the rewards item: handle clicks and update the points count.
 */
package rewards

import tortatec.model.UiRewardsOption

interface RewardsPresenter {

    fun onClicked()

    fun updateCount(
        couponModel: UiRewardsOption,
        hasFreeItemCoupon: Boolean
    )
}
