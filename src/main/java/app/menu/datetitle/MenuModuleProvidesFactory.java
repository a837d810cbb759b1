/*
 * Dagger factory that supplies a DataPresenter by fetching a TitlePresenter from its provider and
 * handing it to the module's toPresenter method.
 */
package app.menu.datetitle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuModuleProvidesFactory implements Factory<DataPresenter> {
  private final PresenterFactory module;

  private final Provider<TitlePresenter> provider;

  public MenuModuleProvidesFactory(PresenterFactory module, Provider<TitlePresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MenuModuleProvidesFactory create(PresenterFactory module, Provider<TitlePresenter> provider) {
    return new MenuModuleProvidesFactory(module, provider);
  }

  public static DataPresenter provideFeature(PresenterFactory module, TitlePresenter provider) {
    // Dagger's checkNotNull throws a NullPointerException with this message if toPresenter returns
    // null, so a null never reaches the caller.
    return Preconditions.checkNotNull(module.toPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DataPresenter get() {
    return provideFeature(module, provider.get());
  }
}
