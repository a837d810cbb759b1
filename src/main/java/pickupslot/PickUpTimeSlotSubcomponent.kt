package pickupslot

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.order_pickup_info.pick_up_time_slots_list.PickUpTimeSlotView
import dagger.Subcomponent
import dagger.android.AndroidInjector
import pickup.time.di.PickUpSlotModule

/**
 * Injects each pick-up time slot view of the pop-up cart's time strip.
 */
@Subcomponent(modules = [PickUpSlotModule::class])
interface PickUpTimeSlotSubcomponent : AndroidInjector<PickUpTimeSlotView> {
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<PickUpTimeSlotView>
}
