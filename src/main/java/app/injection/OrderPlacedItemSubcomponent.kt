/*
 * Declares the dagger.android subcomponent that injects HorizontalOrderPlacedItemView. With no
 * modules of its own, it takes every binding from its parent component.
 */
package app.injection

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.order_placed.HorizontalOrderPlacedItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Lets dagger.android inject one HorizontalOrderPlacedItemView instance through the builder.
 */
@Subcomponent
interface OrderPlacedItemSubcomponent : AndroidInjector<HorizontalOrderPlacedItemView> {

    /**
     * dagger.android creates the subcomponent through this builder, seeding it with the view
     * instance before injecting.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<HorizontalOrderPlacedItemView>()
}
