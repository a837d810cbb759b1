/*
 * Dagger factory that builds a new TitlePresenter on each get(), passing it a TitleView taken from
 * the provider at that moment; create only calls the constructor.
 */
package app.menu.datetitle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuFeatureFactory implements Factory<TitlePresenter> {
  private final Provider<TitleView> provider;

  public MenuFeatureFactory(Provider<TitleView> provider) {
    this.provider = provider;
  }

  public static MenuFeatureFactory create(Provider<TitleView> provider) {
    return new MenuFeatureFactory(provider);
  }

  @Override
  public TitlePresenter get() {
    return new TitlePresenter(provider.get());
  }
}
