/*
 * Cart row of type REWARDS with a point count and a phone-number flag.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.model

class UIRewardsItem(val rewardsPoints: Int, val hasPhoneNumber: Boolean) : UICartModel {

    override fun getType(): UICartModel.Type = UICartModel.Type.REWARDS
}
