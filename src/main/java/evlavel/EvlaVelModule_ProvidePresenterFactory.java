/*
 * Supplies EvlaVelPresenter to the injection graph. get resolves an EvlaVelPresenterImpl from its
 * provider and hands it, with the stored module, to the static bindPresenter, which calls the
 * module method and rejects a null result.
 */
package evlavel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Serves EvlaVelPresenter by passing the implementation through EvlaVelModule.bindPresenter.
 * This keeps the concrete type out of consumers.
 */
public final class EvlaVelModule_ProvidePresenterFactory implements Factory<EvlaVelPresenter> {
  private final EvlaVelModule module;

  private final Provider<EvlaVelPresenterImpl> presenterProvider;

  public EvlaVelModule_ProvidePresenterFactory(EvlaVelModule module,
      Provider<EvlaVelPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EvlaVelPresenter get() {
    return bindPresenter(module, presenterProvider.get());
  }

  public static EvlaVelModule_ProvidePresenterFactory create(EvlaVelModule module,
      Provider<EvlaVelPresenterImpl> presenterProvider) {
    return new EvlaVelModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link EvlaVelModule#bindPresenter(EvlaVelPresenterImpl)}. */
  public static EvlaVelPresenter bindPresenter(EvlaVelModule instance,
      EvlaVelPresenterImpl presenter) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null; since bindPresenter returns its argument, that happens only when the
    // provider gave null.
    return Preconditions.checkNotNull(instance.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
