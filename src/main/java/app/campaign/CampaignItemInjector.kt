package app.campaign

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.campaign.CampaignItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Lets dagger.android inject one CampaignItemView instance through the builder.
 */
@Subcomponent
interface CampaignItemInjector : AndroidInjector<CampaignItemView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CampaignItemView>()
}
