/*
 * Presents a rewards item. A click asks the parent to show its copied message. updateCount turns
 * the cart's reward points into text and uses the plain-points view method when a free item coupon
 * exists, and the points-remaining method otherwise.
 */
package rewards

import app.coupons.CouponsView
import javax.inject.Inject
import tortatec.model.UiRewardsOption

class RewardsItemPresenter @Inject constructor(
    private val view: RewardsView,
    private val parentPresenter: CouponsView
) : RewardsPresenter {

    override fun onClicked() {
        parentPresenter.showCopiedMessage()
    }

    override fun updateCount(
        data: UiRewardsOption,
        hasFreeItemCoupon: Boolean
    ) {
        val rewards = data.mobileCartResponse.rewardsPoints.toInt().toString()
        if (hasFreeItemCoupon) {
            view.showPoints(rewards)
        } else {
            view.showPointsRemaining(rewards)
        }
    }


}
