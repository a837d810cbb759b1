/*
 * Dagger factory that hands out WelteVexPresenter typed as WelteVexView. On each get() it takes a
 * presenter from its provider and passes it through WelteVexModule.asView.
 */
package weltevex;

import com.qualafen.pelteria.ui.referrals_landing.WelteVexPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated dagger factory.
 */
public final class WelteVexViewFactory implements Factory<WelteVexView> {
  private final WelteVexModule module;

  private final Provider<WelteVexPresenter> provider;

  public WelteVexViewFactory(WelteVexModule module, Provider<WelteVexPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static WelteVexViewFactory create(WelteVexModule module, Provider<WelteVexPresenter> provider) {
    return new WelteVexViewFactory(module, provider);
  }

  public static WelteVexView provideView(WelteVexModule module, WelteVexPresenter welteVexPresenter) {
    // asView returns its argument unchanged, so this check throws, with this message, only when
    // the provider yields null.
    return Preconditions.checkNotNull(module.asView(welteVexPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WelteVexView get() {
    return provideView(module, provider.get());
  }
}
