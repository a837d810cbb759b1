/*
 * Supplies a MiriVanContract by handing a MiriVanPresenter from its provider to
 * AppModule.provideMiriVanPresenter; get() resolves the presenter on each call and delegates to
 * the static provide method, which throws a NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.mirivan.MiriVanContract;
import app.mirivan.MiriVanPresenter;
import javax.inject.Provider;

/**
 * Exposes MiriVanContract as whatever the module builds from the presenter.
 */
public final class MiriVanFactory implements Factory<MiriVanContract> {
  private final AppModule module;

  /**
   * Invoked once per get(); the factory keeps no presenter of its own.
   */
  private final Provider<MiriVanPresenter> provider;

  public MiriVanFactory(AppModule module, Provider<MiriVanPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MiriVanContract get() {
    return provide(module, provider.get());
  }

  public static MiriVanFactory create(AppModule module,
      Provider<MiriVanPresenter> provider) {
    return new MiriVanFactory(module, provider);
  }

  public static MiriVanContract provide(AppModule module,
      MiriVanPresenter miriVanPresenter) {
    return Preconditions.checkNotNull(module.provideMiriVanPresenter(miriVanPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
