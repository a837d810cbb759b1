/*
 * Dagger factory that hands out GardaTecPresenter typed as GardaTecView. On each get() it obtains
 * a presenter from its provider and passes it through GardaTecModule.asView.
 */
package gardatec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated dagger factory.
 */
public final class GardaTecViewFactory implements Factory<GardaTecView> {
  private final GardaTecModule module;

  private final Provider<GardaTecPresenter> provider;

  public GardaTecViewFactory(GardaTecModule module, Provider<GardaTecPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GardaTecViewFactory create(GardaTecModule module, Provider<GardaTecPresenter> provider) {
    return new GardaTecViewFactory(module, provider);
  }

  public static GardaTecView provideView(GardaTecModule module, GardaTecPresenter presenter) {
    // asView returns its argument unchanged, so this check throws, with this message, only when
    // the provider itself yields null.
    return Preconditions.checkNotNull(module.asView(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GardaTecView get() {
    return provideView(module, provider.get());
  }
}
