/*
 * Dagger factory that turns a PhoneVerifyPresenter into the VerifyPresenter interface by calling
 * RewardsModule.provideVerificationStrategy, fetching a fresh upstream value on every get.
 */
package app.rewards.presenter;

import app.verify.PhoneVerifyPresenter;
import app.verify.VerifyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondaryModuleProvidesFactory implements Factory<VerifyPresenter> {
  private final RewardsModule module;

  private final Provider<PhoneVerifyPresenter> upstream;

  public SecondaryModuleProvidesFactory(RewardsModule module,
      Provider<PhoneVerifyPresenter> upstream) {
    this.module = module;
    this.upstream = upstream;
  }

  @Override
  public VerifyPresenter get() {
    return provideValue(module, upstream.get());
  }

  public static SecondaryModuleProvidesFactory create(RewardsModule module,
      Provider<PhoneVerifyPresenter> upstream) {
    return new SecondaryModuleProvidesFactory(module, upstream);
  }

  /**
   * Static path used by get and callable directly with explicit instances; a null result from the
   * module throws NullPointerException rather than being injected.
   */
  public static VerifyPresenter provideValue(RewardsModule instance,
      PhoneVerifyPresenter upstream) {
    return Preconditions.checkNotNull(instance.provideVerificationStrategy(upstream), "Cannot return null from a non-@Nullable @Provides method");
  }
}
