/*
 * Cart row of type TITLE carrying only its text.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.model

class UITitle(
    val title: String
) : UICartModel {

    override fun getType(): UICartModel.Type = UICartModel.Type.TITLE
}
