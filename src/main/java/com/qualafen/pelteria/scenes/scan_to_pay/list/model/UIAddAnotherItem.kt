/*
 * Cart row of type ADD_ANOTHER_ITEM carrying the button variant and the login state.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.model

class UIAddAnotherItem(val buttonType: AddItemButtonType, val isLoggedIn: Boolean) : UICartModel {

    override fun getType(): UICartModel.Type = UICartModel.Type.ADD_ANOTHER_ITEM
}
