/*
 * Wraps an AccountTitleItemView in a list view holder whose bind hands each TitleOption directly
 * to the view's own bind.
 */
package accounttitle

import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.account_title.AccountTitleItemView
import app.ordering.option.TitleOption
import app.ui.list.BaseViewHolder

/**
 * ViewHolder for the account title list item
 */
class AccountTitleItemViewHolder(private val view: AccountTitleItemView) : BaseViewHolder<TitleOption>(view) {
    override fun bind(data: TitleOption) {
        view.bind(data)
    }
}
