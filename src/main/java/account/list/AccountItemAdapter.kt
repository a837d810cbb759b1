/*
 * Turns a list of UiUserAccountItem into rows that all use the one item_user_account layout. Each
 * row view gets its own injected subcomponent before it is wrapped in a UserAccountItemViewHolder,
 * and binding passes the item to that holder.
 */
package account.list

import android.content.Context
import android.view.View
import app.account.support.UserAccountItemSubcomponent
import app.account.support.UserAccountItemViewHolder
import adapter.BaseAdapter
import account.menu.UiUserAccountItem
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.list.view.account_item.UserAccountItemView

class AccountItemAdapter(
        context: Context,
        private val userAccountItemSubcomponentBuilder: UserAccountItemSubcomponent.Builder
) : BaseAdapter<UiUserAccountItem, UserAccountItemViewHolder>(context) {

    override fun getLayoutId(position: Int): Int = R.layout.item_user_account

    /**
     * Any view other than UserAccountItemView throws, so the root of item_user_account has to be
     * that view class.
     */
    override fun createViewHolder(view: View, viewType: Int): UserAccountItemViewHolder {
        return when (view) {
            is UserAccountItemView -> {
                // A new subcomponent is built for each view, and it is injected before the holder
                // wraps the view.
                val component = userAccountItemSubcomponentBuilder.create(view)
                view.inject(component)
                UserAccountItemViewHolder(view)
            }
            else -> throw IllegalStateException("unknown view")
        }
    }

    /**
     * A null item throws instead of leaving the row unbound.
     */
    override fun bindViewHolder(viewHolder: UserAccountItemViewHolder, item: UiUserAccountItem?, position: Int) {
        item?.let { viewHolder.bind(it) } ?: throw IllegalStateException("data is null")
    }
}
