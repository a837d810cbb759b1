/*
 * Cart line of type CART_ITEM; as a data class, its equality includes the mutable quantity and
 * price.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.model

data class UICartItem(
    val id: String?,
    val name: String,
    var quantity: Int,
    var price: Int,
    val paid: Boolean?
) : UICartModel {

    override fun getType(): UICartModel.Type = UICartModel.Type.CART_ITEM
}
