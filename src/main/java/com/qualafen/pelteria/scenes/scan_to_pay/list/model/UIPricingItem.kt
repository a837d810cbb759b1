/*
 * Cart row of type PRICING_ITEM holding six price figures as plain integers, with no calculation
 * between them.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.model

class UIPricingItem(
    val subtotalPrice: Int,
    val taxPrice: Int,
    val totalPrice: Int,
    val subsidy: Int,
    val couponDiscount: Int,
    val rewardRedemptionDiscount: Int
) : UICartModel {

    override fun getType(): UICartModel.Type = UICartModel.Type.PRICING_ITEM
}
