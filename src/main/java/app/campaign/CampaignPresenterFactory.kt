package app.campaign

/**
 * Hands out the injected implementation under its interface, so the view depends only on
 * CampaignPresenter.
 */
class CampaignPresenterFactory {

    fun createPresenter(presenter: CampaignPresenterImpl): CampaignPresenter {
        return presenter
    }
}
