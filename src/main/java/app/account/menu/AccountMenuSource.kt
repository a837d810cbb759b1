package app.account.menu

import account.menu.UiUserAccountItem

/**
 * The rows of the Account tab: the profile list (user and settings screens) and the support list
 * below it. AccountOptionsPresenter reads both on start and the profile list again when the
 * session's options change.
 */
interface AccountMenuSource {

    fun getProfileItems(): List<UiUserAccountItem>

    fun getSupportItems(): List<UiUserAccountItem>
}
