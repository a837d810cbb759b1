package app.events.horizontaldelivery;

import app.delivery.HorizontalDeliveryRestaurantItemInjector;
import app.injection.OrderPlacedItemSubcomponent;
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.HorizontalDeliveryContainerView;
import javax.inject.Provider;

/**
 * Assigns the container view's fields directly, so those fields must stay accessible from this
 * package.
 */
public final class DeliveryViewInjector {
  public static void injectViewModel(HorizontalDeliveryContainerView view,
      HorizontalDeliveryPresenter viewState) {
    view.presenter = viewState;
  }

  /**
   * Stores a provider rather than a builder, so the view can ask for a builder each time it needs
   * one.
   */
  public static void injectHeaderAdapterProvider(HorizontalDeliveryContainerView view,
      Provider<OrderPlacedItemSubcomponent.Builder> headerAdapterProvider) {
    view.orderPlacedItemSubcomponentBuilderProvider = headerAdapterProvider;
  }

  public static void injectDeliveryAdapterProvider(HorizontalDeliveryContainerView view,
      Provider<HorizontalDeliveryRestaurantItemInjector.Builder> deliveryAdapterProvider) {
    view.deliveryRestaurantSubcomponentBuilderProvider = deliveryAdapterProvider;
  }
}
