/*
 * Cart row of type ORDER_COMPLETE; orderId is private, so only date is readable from outside.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.model

class UIOrderComplete(
    val date: String,
    private val orderId: String
) : UICartModel {

    override fun getType(): UICartModel.Type = UICartModel.Type.ORDER_COMPLETE
}
