/*
 * Wraps an AccountOptionItemView as a list view holder, so binding an AccountOption hands the data
 * straight to that view.
 */
package app.account

import app.ordering.option.AccountOption
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.account_option.AccountOptionItemView

class AccountOptionViewHolder(private val view: AccountOptionItemView): BaseViewHolder<AccountOption>(view) {
    override fun bind(data: AccountOption) = view.bind(data)
}
