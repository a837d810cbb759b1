/*
 * List view holder for reward rows. It keeps the view typed as RewardsItemView and passes each
 * bound option, together with the cart refresh listener given at construction, to that view.
 */
package rewards

import app.di.tortatec.CartRefreshListener
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.rewards_item.RewardsItemView
import tortatec.model.UiRewardsOption

class RewardsItemViewHolder(
    view: RewardsItemView,
    private val registerForRewardListener: CartRefreshListener
) : BaseViewHolder<UiRewardsOption>(view) {

    private val view = view

    override fun bind(data: UiRewardsOption) {
        view.bind(data, registerForRewardListener)
    }
}
