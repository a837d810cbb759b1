package app.events.popuprestaurant;

import android.content.res.Resources;

import app.dailyevents.DailyEventsView;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new RestaurantPopupData from whatever the three providers return at that
 * moment.
 */
public final class RestaurantPopupDataFactory implements Factory<RestaurantPopupData> {
  private final Provider<popuprestaurant.PopupRestaurantView> repositoryProvider;
  private final Provider<DailyEventsView> settingsProvider;
  private final Provider<Resources> resourcesProvider;

  public RestaurantPopupDataFactory(Provider<popuprestaurant.PopupRestaurantView> repositoryProvider,
      Provider<DailyEventsView> settingsProvider, Provider<Resources> resourcesProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static RestaurantPopupDataFactory create(Provider<popuprestaurant.PopupRestaurantView> repositoryProvider,
      Provider<DailyEventsView> settingsProvider, Provider<Resources> resourcesProvider) {
    return new RestaurantPopupDataFactory(repositoryProvider, settingsProvider, resourcesProvider);
  }

  @Override
  public RestaurantPopupData get() {
    // Argument order must match the RestaurantPopupData constructor: repository, then the
    // DailyEventsView held in settingsProvider, then resources.
    return new RestaurantPopupData(repositoryProvider.get(), settingsProvider.get(), resourcesProvider.get());
  }
}
