/*
 * Dagger Android subcomponent that injects members into an OrderPlacedItemView; its builder takes
 * the view instance and declares no extra modules.
 */
package app.di.provider

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.order_placed.OrderPlacedItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [])
interface OrderPlacedItemComponent : AndroidInjector<OrderPlacedItemView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<OrderPlacedItemView>()

}
