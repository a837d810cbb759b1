package app.di.popup_order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that binds ItemPresenter. Each get() takes a new ItemPresenterImpl from its
 * provider and passes it through PresenterModule.providePresenter. The static providePresenter
 * rejects a null result.
 */
public final class PresenterModuleProvider implements Factory<ItemPresenter> {
  private final PresenterModule module;
  private final Provider<ItemPresenterImpl> presenterProvider;

  public PresenterModuleProvider(
      PresenterModule module,
      Provider<ItemPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ItemPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static PresenterModuleProvider create(
      PresenterModule module,
      Provider<ItemPresenterImpl> presenterProvider) {
    return new PresenterModuleProvider(
        module,
        presenterProvider);
  }

  public static ItemPresenter providePresenter(
      PresenterModule instance,
      ItemPresenterImpl presenter) {
    // Since the module returns its argument, this throws only if the provider supplied null.
    return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
