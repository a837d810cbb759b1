/*
 * The public get() and the static provideMiriVanView share one path: the presenter goes through
 * MiriVanModule, and a null result becomes an exception. The static create method is equivalent to
 * the constructor.
 */
package app.di.popup_feedback;

import com.qualafen.pelteria.ui.popup_feedback.MiriVanPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that binds MiriVanView. Each get() pulls a new MiriVanPresenter from
 * its provider and passes it through MiriVanModule.
 */
public final class MiriVanModuleProvider implements Factory<MiriVanView> {
  private final MiriVanModule module;
  private final Provider<MiriVanPresenter> presenterProvider;

  public MiriVanModuleProvider(
      MiriVanModule module,
      Provider<MiriVanPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MiriVanView get() {
    // A new presenter is requested from the provider on each call, so no instance is cached here.
    return provideMiriVanView(module, presenterProvider.get());
  }

  public static MiriVanModuleProvider create(
      MiriVanModule module,
      Provider<MiriVanPresenter> presenterProvider) {
    return new MiriVanModuleProvider(
        module,
        presenterProvider);
  }

  public static MiriVanView provideMiriVanView(
      MiriVanModule instance,
      MiriVanPresenter presenter) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the dependent.
    return Preconditions.checkNotNull(instance.provideMiriVan(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
