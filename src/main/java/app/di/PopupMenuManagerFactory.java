/*
 * Provides PopupMenuManager by fetching PopupRepositoryImpl and routing it through
 * AppModule.providePopupMenuManager, which returns the repository itself.
 */
package app.di;

import app.popup2.PopupMenuManager;
import app.popup2.PopupRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PopupMenuManagerFactory implements Factory<PopupMenuManager> {
  private final AppModule module;

  private final Provider<PopupRepositoryImpl> provider;

  public PopupMenuManagerFactory(AppModule module, Provider<PopupRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PopupMenuManagerFactory create(AppModule module,
      Provider<PopupRepositoryImpl> provider) {
    return new PopupMenuManagerFactory(module, provider);
  }

  public static PopupMenuManager proxyProvidePopupMenuManager(AppModule instance,
      PopupRepositoryImpl popupRepositoryImpl) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePopupMenuManager(popupRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PopupMenuManager get() {
    // Reads the provider on each call, with no caching here.
    return proxyProvidePopupMenuManager(module, provider.get());
  }
}
