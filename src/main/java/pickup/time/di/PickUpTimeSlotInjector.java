/*
 * Writes the presenter directly into a PickUpTimeSlotView's presenter field, replacing any earlier
 * value.
 */
package pickup.time.di;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.order_pickup_info.pick_up_time_slots_list.PickUpTimeSlotView;

public final class PickUpTimeSlotInjector {

  public static void injectSlot(PickUpTimeSlotView instance, PickUpTimeSlotPresenter presenter) {
    instance.presenter = presenter;
  }

}
