package app.menu.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds CytaLixPresenter to whatever the module returns for the CytaLixPresenterImpl from
 * controllerProvider. Each get() asks that provider again, and a null result throws
 * NullPointerException.
 */
public final class ControllerFactory implements Factory<CytaLixPresenter> {
  private final CytaLixModule module;

  private final Provider<CytaLixPresenterImpl> controllerProvider;

  public ControllerFactory(CytaLixModule module,
      Provider<CytaLixPresenterImpl> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  public static ControllerFactory create(CytaLixModule module,
      Provider<CytaLixPresenterImpl> controllerProvider) {
    return new ControllerFactory(module, controllerProvider);
  }

  public static CytaLixPresenter provideController(CytaLixModule instance,
      CytaLixPresenterImpl controller) {
    return Preconditions.checkNotNull(instance.providePresenter(controller), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CytaLixPresenter get() {
    return provideController(module, controllerProvider.get());
  }
}
