package app.campaign

import app.dailyevents2.UiCampaignContent
import app.dailyevents2.UiCampaignStyle

/**
 * Passive view for one campaign banner row; the presenter decides the colours and the content.
 */
interface CampaignView {

    fun showColors(campaignStyle: UiCampaignStyle)

    fun showImage(campaignContent: UiCampaignContent)
}
