package app.account.support

import account.menu.UiUserAccountItem
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.list.view.account_item.UserAccountItemView

/**
 * List view holder for account items that passes each bound UiUserAccountItem straight to its
 * UserAccountItemView and does no other work itself.
 */
class UserAccountItemViewHolder(private val view: UserAccountItemView) : BaseViewHolder<UiUserAccountItem>(view) {

    override fun bind(data: UiUserAccountItem) {
        view.bind(data)
    }

}
