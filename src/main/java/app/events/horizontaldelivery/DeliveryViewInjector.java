/*
 * Assigns dependencies directly into fields of a HorizontalDeliveryContainerView, one static
 * method per field, so an injector can fill in a view it did not construct itself. Each method
 * only writes its argument into the view and checks nothing, so a null argument leaves that field
 * null.
 */
package app.events.horizontaldelivery;

import app.delivery.HorizontalDeliveryRestaurantItemInjector;
import app.injection.OrderPlacedItemSubcomponent;
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.HorizontalDeliveryContainerView;
import javax.inject.Provider;

public final class DeliveryViewInjector {
  public static void injectPresenter(HorizontalDeliveryContainerView view,
      HorizontalDeliveryPresenter presenter) {
    // Replaces any presenter already held by the view, so calling this again swaps the presenter.
    view.presenter = presenter;
  }

  public static void injectOrderPlacedItemSubcomponentBuilderProvider(HorizontalDeliveryContainerView view,
      Provider<OrderPlacedItemSubcomponent.Builder> orderPlacedItemSubcomponentBuilderProvider) {
    view.orderPlacedItemSubcomponentBuilderProvider = orderPlacedItemSubcomponentBuilderProvider;
  }

  public static void injectDeliveryRestaurantSubcomponentBuilderProvider(HorizontalDeliveryContainerView view,
      Provider<HorizontalDeliveryRestaurantItemInjector.Builder> deliveryRestaurantSubcomponentBuilderProvider) {
    view.deliveryRestaurantSubcomponentBuilderProvider = deliveryRestaurantSubcomponentBuilderProvider;
  }
}
