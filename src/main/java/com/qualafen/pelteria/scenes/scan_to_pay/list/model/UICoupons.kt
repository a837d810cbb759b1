/*
 * Cart row of type COUPONS holding the CouponsModel list for that row.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.model

import com.qualafen.pelteria.scenes.scan_to_pay.coupons.CouponsModel

class UICoupons(
    val coupons: List<CouponsModel>
) : UICartModel {

    override fun getType(): UICartModel.Type = UICartModel.Type.COUPONS
}
