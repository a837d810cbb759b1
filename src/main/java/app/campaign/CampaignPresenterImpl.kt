package app.campaign

import android.content.res.Resources
import app.dailyevents2.UiCampaign
import app.dailyevents2.UiCampaignStyle
import com.qualafen.pelteria.R
import tracking2.AnalyticsTracker

class CampaignPresenterImpl(
    private val view: CampaignView,
    private val analyticsTracker: AnalyticsTracker,
    private val resources: Resources
) : CampaignPresenter {

    private var data: UiCampaign? = null

    /**
     * A campaign without its own style is drawn in the default banner colours.
     */
    private val defaultStyle: UiCampaignStyle by lazy {
        UiCampaignStyle(
            titleTextColor = resources.getColor(R.color.black, null),
            bodyTextColor = resources.getColor(R.color.grey_dark, null),
            borderColor = resources.getColor(R.color.white, null),
            fillColor = resources.getColor(R.color.white, null),
        )
    }

    override fun bind(data: UiCampaign) {
        this.data = data
        view.showColors(data.style ?: defaultStyle)
        view.showImage(data.campaignContent)
    }

    /**
     * Each time the banner comes on screen it counts as one view of the campaign.
     */
    override fun onAttachedToWindow() {
        data?.let {
            analyticsTracker.broadcastScreenEvent("Campaign", "BannerViewed", it.campaignId.toString())
        }
    }
}
