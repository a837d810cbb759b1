package app.campaign

import app.dailyevents2.UiCampaign

/**
 * Presenter for one campaign banner row in the daily events list. bind must run before
 * onAttachedToWindow, which reads the bound campaign.
 */
interface CampaignPresenter {

    fun bind(data: UiCampaign)

    fun onAttachedToWindow()
}
