/*
 * Keeps the bound MenuItemOption and mirrors it onto the view. bindData must run before
 * onOptionToggled, which flips the option's selection and redraws the check state from the new
 * value.
 */
package app.popupmenuitem.presenter

import app.menu.MenuItemOption
import javax.inject.Inject

class PopupMenuItemOptionPresenterImpl @Inject constructor(
    private val view: PopupMenuItemOptionDisplay
) : PopupMenuItemOptionPresenter {
    /**
     * Set only by bindData. Toggling before any bind throws UninitializedPropertyAccessException.
     */
    private lateinit var data : MenuItemOption

    override fun onOptionToggled() {
        data.toggleSelected()

        if (data.isSelected) {
            view.showChecked()
        } else {
            view.showUnchecked()
        }
    }

    override fun bindData(data: MenuItemOption) {
        this.data = data

        view.showTitle(data.optionName)

        when {
            data.isSelected -> view.showChecked()
            !data.isSelected -> view.showUnchecked()
        }
        when {
            // An available option is marked required, and an unavailable one optional.
            data.isAvailable -> view.showRequired()
            !data.isAvailable -> view.showOptional()
        }
    }
}
