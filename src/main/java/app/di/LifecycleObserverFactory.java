/*
 * Supplies a LifecycleObserver by taking a MobileOrderDataSource from its provider and passing it
 * to LifecycleObserverModule.provideMobileOrderLifecycleObserver.
 */
package app.di;

import androidx.lifecycle.LifecycleObserver;
import app.mobileorder.request.MobileOrderDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LifecycleObserverFactory implements Factory<LifecycleObserver> {
  private final LifecycleObserverModule module;

  private final Provider<MobileOrderDataSource> provider;

  public LifecycleObserverFactory(LifecycleObserverModule module,
      Provider<MobileOrderDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LifecycleObserverFactory create(LifecycleObserverModule module,
      Provider<MobileOrderDataSource> provider) {
    return new LifecycleObserverFactory(module, provider);
  }

  public static LifecycleObserver proxyProvideLifecycleObserver(LifecycleObserverModule instance,
      MobileOrderDataSource manager) {
    // Rejects a null observer with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMobileOrderLifecycleObserver(manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LifecycleObserver get() {
    // Reads the provider on each call, so each get() invokes the module method afresh.
    return proxyProvideLifecycleObserver(module, provider.get());
  }
}
