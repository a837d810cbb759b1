/*
 * Dagger Factory for the restaurant popup presenter. get() resolves a RestaurantPopupData from its
 * provider and hands it to RestaurantPopupModule.providePresenter, so the module decides how the
 * presenter is built.
 */
package app.events.popuprestaurant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RestaurantPopupFactory implements Factory<popuprestaurant.PopupRestaurantPresenter> {
  private final RestaurantPopupModule module;
  private final Provider<RestaurantPopupData> dataProvider;

  public RestaurantPopupFactory(RestaurantPopupModule module, Provider<RestaurantPopupData> dataProvider) {  
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static RestaurantPopupFactory create(RestaurantPopupModule module, Provider<RestaurantPopupData> dataProvider) {
    return new RestaurantPopupFactory(module, dataProvider);
  }

  public static popuprestaurant.PopupRestaurantPresenter provideInstance(RestaurantPopupModule module, RestaurantPopupData data) {
    return Preconditions.checkNotNull(module.providePresenter(data), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public popuprestaurant.PopupRestaurantPresenter get() {
    return provideInstance(module, dataProvider.get());
  }
}
