/*
 * Supplies a LifecycleObserver by taking a PushNotificationManager from its provider and passing
 * it to LifecycleObserverModule.providePushNotificationLifecycleObserver.
 */
package app.di;

import androidx.lifecycle.LifecycleObserver;
import com.qualafen.pelteria.push.PushNotificationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushLifecycleObserverFactory implements Factory<LifecycleObserver> {
  private final LifecycleObserverModule module;

  private final Provider<PushNotificationManager> provider;

  public PushLifecycleObserverFactory(LifecycleObserverModule module,
      Provider<PushNotificationManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PushLifecycleObserverFactory create(LifecycleObserverModule module,
      Provider<PushNotificationManager> provider) {
    return new PushLifecycleObserverFactory(module, provider);
  }

  public static LifecycleObserver proxyProvidePushLifecycleObserver(LifecycleObserverModule instance,
      PushNotificationManager manager) {
    // Turns a null observer into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePushNotificationLifecycleObserver(manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LifecycleObserver get() {
    // Resolves the manager from the provider on each call. Every get() therefore triggers the
    // manager's own dependency lookups through that provider.
    return proxyProvidePushLifecycleObserver(module, provider.get());
  }
}
