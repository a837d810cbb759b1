/*
 * Contract the account options screen calls into, implemented by AccountOptionsPresenter:
 * lifecycle hooks, two-step logout, URL opening and option routing.
 */
package accountoptions

import account.menu.UiUserAccountItem
import allalor.BaseView

interface AccountOptionsActions : BaseView {

    fun onResume()

    fun onPause()

    fun onStart()

    fun onLogoutClicked()

    fun logout()

    fun openUrl(url: String)

    fun onOptionSelected(option: UiUserAccountItem.AccountOption)
}
