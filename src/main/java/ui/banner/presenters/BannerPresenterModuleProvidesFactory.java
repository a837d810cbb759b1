/*
 * Dagger factory exposing BannerPresenterImpl as BannerPresenter through
 * BannerPresenterModule.providePresenter, pulling a fresh upstream instance on each get.
 */
package ui.banner.presenters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BannerPresenterModuleProvidesFactory implements Factory<BannerPresenter> {
  private final BannerPresenterModule module;

  private final Provider<BannerPresenterImpl> upstream;

  public BannerPresenterModuleProvidesFactory(BannerPresenterModule module,
      Provider<BannerPresenterImpl> upstream) {
    this.module = module;
    this.upstream = upstream;
  }

  @Override
  public BannerPresenter get() {
    return provideValue(module, upstream.get());
  }

  public static BannerPresenterModuleProvidesFactory create(BannerPresenterModule module,
      Provider<BannerPresenterImpl> upstream) {
    return new BannerPresenterModuleProvidesFactory(module, upstream);
  }

  /**
   * providePresenter returns its argument, so this throws NullPointerException only when upstream
   * is null; otherwise the same object passes through.
   */
  public static BannerPresenter provideValue(BannerPresenterModule instance,
      BannerPresenterImpl upstream) {
    return Preconditions.checkNotNull(instance.providePresenter(upstream), "Cannot return null from a non-@Nullable @Provides method");
  }
}
