/*
 * A list row holder for campaign banners that passes each bound campaign straight to its
 * CampaignItemView.
 */
package app.campaign

import app.dailyevents2.UiCampaign
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.campaign.CampaignItemView

class CampaignItemViewHolder(private val view: CampaignItemView) : BaseViewHolder<UiCampaign>(view) {

    override fun bind(data: UiCampaign) {
        view.bindData(data)
    }
}
