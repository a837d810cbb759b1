package app.di.rewards

import com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_phone_number.RewardsPhoneNumberItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Dagger subcomponent that injects one RewardsPhoneNumberItemView, created through the nested
 * Builder.
 */
@Subcomponent
interface RewardsPhoneNumberSubcomponent : AndroidInjector<RewardsPhoneNumberItemView> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<RewardsPhoneNumberItemView>()
}
