/*
 * Supplies an AppLifecycleObserver2 built by AppModule.provideAppLifecycleObserver2 from a
 * DeeplinkManager; get() resolves the manager from its provider and then calls the static provide
 * method, which refuses a null observer.
 */
package app.di;

import com.qualafen.pelteria.manager.deeplink.DeeplinkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import deeplink.AppLifecycleObserver2;
import javax.inject.Provider;

public final class DeeplinkProviderFactory implements Factory<AppLifecycleObserver2> {
  private final AppModule module;

  private final Provider<DeeplinkManager> provider;

  public DeeplinkProviderFactory(AppModule module, Provider<DeeplinkManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AppLifecycleObserver2 get() {
    // No caching: each call consults both the provider and the module.
    return provide(module, provider.get());
  }

  public static DeeplinkProviderFactory create(AppModule module,
      Provider<DeeplinkManager> provider) {
    return new DeeplinkProviderFactory(module, provider);
  }

  public static AppLifecycleObserver2 provide(AppModule module, DeeplinkManager deeplinkManager) {
    return Preconditions.checkNotNull(module.provideAppLifecycleObserver2(deeplinkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
