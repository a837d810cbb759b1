/*
 * Data-free cart row whose only content is the EMPTY_BAG type.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.model

class UIEmptyBagItem : UICartModel {
    override fun getType(): UICartModel.Type = UICartModel.Type.EMPTY_BAG
}
