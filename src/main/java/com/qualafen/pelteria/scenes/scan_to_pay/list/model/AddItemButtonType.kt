/*
 * Two variants of the add-item row's button, carried by UIAddAnotherItem.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.model

enum class AddItemButtonType {
    ADD_MORE_ITEMS,
    ADD_AN_ITEM
}
