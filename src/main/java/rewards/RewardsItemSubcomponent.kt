/*
 * Dagger Android subcomponent that injects a RewardsItemView, with a builder based on
 * AndroidInjector.Builder.
 */
package rewards

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.rewards_item.RewardsItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface RewardsItemSubcomponent : AndroidInjector<RewardsItemView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<RewardsItemView>()


}
