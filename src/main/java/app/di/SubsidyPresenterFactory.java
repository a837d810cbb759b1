/*
 * Binds the SubsidyPresenter interface to what AppModule.providesSubsidyPresenter returns for a
 * SubsidyPresenterImpl; get() resolves that implementation from the provider and runs the static
 * provide method, which refuses a null presenter with a NullPointerException.
 */
package app.di;

import app.subsidy.SubsidyPresenter;
import app.subsidy.SubsidyPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubsidyPresenterFactory implements Factory<SubsidyPresenter> {
  private final AppModule module;

  private final Provider<SubsidyPresenterImpl> provider;

  public SubsidyPresenterFactory(AppModule module, Provider<SubsidyPresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubsidyPresenter get() {
    // Each call asks the provider and the module again.
    return provide(module, provider.get());
  }

  public static SubsidyPresenterFactory create(AppModule module,
      Provider<SubsidyPresenterImpl> provider) {
    return new SubsidyPresenterFactory(module, provider);
  }

  public static SubsidyPresenter provide(AppModule module, SubsidyPresenterImpl
      subsidyPresenterImpl) {
    return Preconditions.checkNotNull(module.providesSubsidyPresenter(subsidyPresenterImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
