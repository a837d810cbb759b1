package app.di.popupmenuitem

import android.widget.CheckBox
import app.menu.MenuItemSingleOption
import app.menu.SingleOption

/**
 * Presenter of one option group. A group allowing one pick behaves as radio buttons: a tap selects
 * that choice alone. Otherwise a tap toggles the choice, and a new pick is refused once
 * maxSelections choices are selected. Each accepted change redraws the choices and is reported to
 * the listener.
 */
class PopUpMenuItemModel(
    private val view: PopUpMenuItemPresenter
) {

    private lateinit var data: MenuItemSingleOption
    private lateinit var listener: SingleOptionListener

    fun bind(option: MenuItemSingleOption, singleOptionListener: SingleOptionListener) {
        data = option
        listener = singleOptionListener
    }

    /**
     * checkbox is the tapped box of a several-pick group, null for a radio button.
     */
    fun onOptionSelected(option: SingleOption, checkbox: CheckBox?) {
        if (checkbox == null) {
            data.options.forEach { it.isSelected = it === option }
        } else if (option.isSelected) {
            option.isSelected = false
        } else if (data.maxSelections <= 0 || data.options.count { it.isSelected } < data.maxSelections) {
            option.isSelected = true
        } else {
            return
        }
        view.setOptionsOnly(data)
        listener.onOptionSelected(data)
    }
}
