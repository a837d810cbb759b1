/*
 * Dagger Android subcomponent that injects members into a PopupOrderPickupInfoView; its builder
 * takes the view instance and declares no extra modules.
 */
package app.di.factory

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.order_pickup_info.PopupOrderPickupInfoView
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [])
interface PopupOrderPickupInfoComponent : AndroidInjector<PopupOrderPickupInfoView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PopupOrderPickupInfoView>()

}
