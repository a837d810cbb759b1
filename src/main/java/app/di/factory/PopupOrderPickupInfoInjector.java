/*
 * Assigns dependencies directly into PopupOrderPickupInfoView fields: a provider of time-slot
 * subcomponent factories and the time-slot presenter. Each method sets one field and does no null
 * checks.
 */
package app.di.factory;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.order_pickup_info.PopupOrderPickupInfoView;

import pickupslot.PickUpTimeSlotSubcomponent;
import javax.inject.Provider;

public final class PopupOrderPickupInfoInjector {
  public static void injectCallback(PopupOrderPickupInfoView target,
      Provider<PickUpTimeSlotSubcomponent.Factory> pickUpTimeSlotSubcomponentBuilderProvider) {
    target.pickUpTimeSlotSubcomponentBuilder = pickUpTimeSlotSubcomponentBuilderProvider;
  }

  public static void injectPresenter(PopupOrderPickupInfoView target,
      PickUpTimeSlotPresenter presenter) {
    target.presenter = presenter;
  }
}
