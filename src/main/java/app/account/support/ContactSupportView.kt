/*
 * View operations the support presenter drives: a standard or emphasized row, or message text with
 * two clickable ranges given as start and end offsets.
 */
package app.account.support

import account.menu.UiUserAccountItem
import android.text.SpannableString

interface ContactSupportView {

    fun showStandardItem(data: UiUserAccountItem)

    fun showEmphasizedItem(data: UiUserAccountItem)

    fun setFormattedText(spannableString: SpannableString, firstStart: Int, firstEnd: Int, secondStart: Int, secondEnd: Int)

}
