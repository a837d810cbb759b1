/*
 * Presenter contract for a support row: binding data and handling help, contact and back taps.
 */
package app.account.support

import account.menu.UiUserAccountItem

interface ContactSupportPresenter {

    fun bind(data: UiUserAccountItem)

    fun onHelpClicked()

    fun onContactSupportClicked()

    fun onBackClicked()

}
