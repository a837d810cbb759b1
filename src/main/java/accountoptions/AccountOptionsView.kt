/*
 * Screen-side contract the presenter drives: confirmation dialog, version label, initial option
 * and profile lists, diff-based updates, scrolling, and a web view for relogin.
 */
package accountoptions

import account.menu.UiUserAccountItem
import androidx.recyclerview.widget.DiffUtil
import allalor.ActionView

interface AccountOptionsView : ActionView {

    fun showLogoutDialog()

    fun setVersionText(version: String)

    fun showOptions(options: List<UiUserAccountItem>)

    fun scrollToTop()

    fun openWebView(url: String)

    fun applyDiffResult(options: List<UiUserAccountItem>, diffResult: DiffUtil.DiffResult)

    fun showUserInfo(options: List<UiUserAccountItem>)

}
