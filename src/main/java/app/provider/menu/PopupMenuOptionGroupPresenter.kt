/*
 * Contract for showing one UiPopupMenuOptionGroup row, implemented by
 * PopupMenuOptionGroupPresenterImpl.
 */
package app.provider.menu

import app.popupmenu.model.UiPopupMenuOptionGroup

interface PopupMenuOptionGroupPresenter {
    fun showOptionGroup(data: UiPopupMenuOptionGroup)
}
