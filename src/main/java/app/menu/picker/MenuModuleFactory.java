package app.menu.picker;

import app.provider.booking.CytaLixModelMapperImpl;
import app.provider.booking.CytaLixModelMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() pulls a CytaLixModelMapperImpl from its provider and passes it to the module's
 * provideCytaLixModelMapper. A null mapper is rejected with NullPointerException instead of
 * reaching injected code.
 */
public final class MenuModuleFactory implements Factory<CytaLixModelMapper> {
  private final CytaLixModule module;

  private final Provider<CytaLixModelMapperImpl> dependencyProvider;

  public MenuModuleFactory(CytaLixModule module,
      Provider<CytaLixModelMapperImpl> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static MenuModuleFactory create(CytaLixModule module,
      Provider<CytaLixModelMapperImpl> dependencyProvider) {
    return new MenuModuleFactory(module, dependencyProvider);
  }

  public static CytaLixModelMapper provideCytaLixModelMapper(CytaLixModule instance,
      CytaLixModelMapperImpl dependency) {
    return Preconditions.checkNotNull(instance.provideCytaLixModelMapper(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CytaLixModelMapper get() {
    return provideCytaLixModelMapper(module, dependencyProvider.get());
  }
}
