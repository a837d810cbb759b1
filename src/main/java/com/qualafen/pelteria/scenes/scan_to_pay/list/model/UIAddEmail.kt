/*
 * Cart row of type ADD_EMAIL whose errorMessage can be changed after creation.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.model

class UIAddEmail(var errorMessage: String = "") : UICartModel {

    override fun getType(): UICartModel.Type = UICartModel.Type.ADD_EMAIL
}
