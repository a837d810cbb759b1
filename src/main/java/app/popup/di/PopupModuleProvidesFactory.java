/*
 * Supplies the CustomizationPresenter binding. get() takes a CustomizationPresenterImpl from its
 * provider and hands it to PopupModule.providePresenter, whose result is returned.
 */
package app.popup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PopupModuleProvidesFactory implements Factory<CustomizationPresenter> {
  private final PopupModule module;

  private final Provider<CustomizationPresenterImpl> providerSource;

  public PopupModuleProvidesFactory(PopupModule module,
      Provider<CustomizationPresenterImpl> providerSource) {
    this.module = module;
    this.providerSource = providerSource;
  }

  public static PopupModuleProvidesFactory create(PopupModule module,
      Provider<CustomizationPresenterImpl> providerSource) {
    return new PopupModuleProvidesFactory(module, providerSource);
  }

  /**
   * A null from providePresenter throws NullPointerException with the message below, so the
   * binding never yields null. Each get() resolves the impl provider again before calling this.
   */
  public static CustomizationPresenter provideNonNull(PopupModule instance,
      CustomizationPresenterImpl providerSource) {
    return Preconditions.checkNotNull(instance.providePresenter(providerSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CustomizationPresenter get() {
    return provideNonNull(module, providerSource.get());
  }
}
