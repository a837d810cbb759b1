/*
 * Dagger Android injector for HorizontalDeliveryContainerView; the abstract Builder extends
 * AndroidInjector.Builder so Dagger can generate the subcomponent builder.
 */
package app.events.horizontaldelivery

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.HorizontalDeliveryContainerView
import dagger.android.AndroidInjector

interface HorizontalDeliveryContainerSubcomponent : AndroidInjector<HorizontalDeliveryContainerView> {
    abstract class Builder : AndroidInjector.Builder<HorizontalDeliveryContainerView>()
}
