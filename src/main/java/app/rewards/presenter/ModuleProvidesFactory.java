/*
 * Dagger factory that exposes a RewardsPresenterImpl as the RewardsPresenter interface through
 * RewardsModule; it caches nothing, so any scoping comes from the upstream provider.
 */
package app.rewards.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RewardsPresenter by passing a RewardsPresenterImpl from upstream through
 * RewardsModule.provideRewardsPresenter. upstream.get() runs on every call.
 */
public final class ModuleProvidesFactory implements Factory<RewardsPresenter> {
  private final RewardsModule module;

  private final Provider<RewardsPresenterImpl> upstream;

  public ModuleProvidesFactory(RewardsModule module, Provider<RewardsPresenterImpl> upstream) {
    this.module = module;
    this.upstream = upstream;
  }

  @Override
  public RewardsPresenter get() {
    return provideValue(module, upstream.get());
  }

  public static ModuleProvidesFactory create(RewardsModule module,
      Provider<RewardsPresenterImpl> upstream) {
    return new ModuleProvidesFactory(module, upstream);
  }

  /**
   * Callable without a factory instance; a null from provideRewardsPresenter makes checkNotNull
   * throw NullPointerException with this message instead of being injected.
   */
  public static RewardsPresenter provideValue(RewardsModule instance,
      RewardsPresenterImpl upstream) {
    return Preconditions.checkNotNull(instance.provideRewardsPresenter(upstream), "Cannot return null from a non-@Nullable @Provides method");
  }
}
