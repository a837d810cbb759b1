/*
 * Dagger Factory that builds a new RestaurantPopupData on every get(). It pulls the popup view,
 * the DailyEventsView parent and the Android Resources from their providers at that moment, not
 * when the factory is made.
 */
package app.events.popuprestaurant;

import android.content.res.Resources;

import app.dailyevents.DailyEventsView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RestaurantPopupDataFactory implements Factory<RestaurantPopupData> {
  private final Provider<popuprestaurant.PopupRestaurantView> viewProvider;
  private final Provider<DailyEventsView> parentPresenterProvider;
  private final Provider<Resources> resourcesProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs, so any provider failure shows
   * up there.
   */
  public RestaurantPopupDataFactory(Provider<popuprestaurant.PopupRestaurantView> viewProvider,
      Provider<DailyEventsView> parentPresenterProvider, Provider<Resources> resourcesProvider) {  
    this.viewProvider = viewProvider;
    this.parentPresenterProvider = parentPresenterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static RestaurantPopupDataFactory create(Provider<popuprestaurant.PopupRestaurantView> viewProvider,
      Provider<DailyEventsView> parentPresenterProvider, Provider<Resources> resourcesProvider) {
    return new RestaurantPopupDataFactory(viewProvider, parentPresenterProvider, resourcesProvider);
  }

  /**
   * Nothing is cached, so two calls give two separate RestaurantPopupData objects.
   */
  @Override
  public RestaurantPopupData get() {
    // Argument order must match the RestaurantPopupData constructor: view, then the parent
    // DailyEventsView, then resources.
    return new RestaurantPopupData(viewProvider.get(), parentPresenterProvider.get(), resourcesProvider.get());
  }
}
