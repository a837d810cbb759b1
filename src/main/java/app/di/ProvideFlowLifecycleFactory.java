/*
 * Exposes an androidx LifecycleObserver built from an AppLifecycleObserver2. get() resolves it
 * through observerProvider and hands it on. The static provideFlowLifecycle delegates to the
 * module's provideDeeplinkLifecycleObserver, so look for that name when changing the module side.
 */
package app.di;

import deeplink.AppLifecycleObserver2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFlowLifecycleFactory implements Factory<androidx.lifecycle.LifecycleObserver> {
    private final LifecycleObserverModule module;
    private final Provider<AppLifecycleObserver2> observerProvider;

    public ProvideFlowLifecycleFactory(LifecycleObserverModule module,
                                       Provider<AppLifecycleObserver2> observerProvider) {
        this.module = module;
        this.observerProvider = observerProvider;
    }

    public static ProvideFlowLifecycleFactory create(LifecycleObserverModule module,
                                                     Provider<AppLifecycleObserver2> observerProvider) {
        return new ProvideFlowLifecycleFactory(module, observerProvider);
    }

    public static androidx.lifecycle.LifecycleObserver provideFlowLifecycle(LifecycleObserverModule instance,
                                                              AppLifecycleObserver2 observer) {
        // A null from the module is turned into a NullPointerException carrying the message, so
        // callers of get() never see null.
        return Preconditions.checkNotNull(
                instance.provideDeeplinkLifecycleObserver(observer),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public androidx.lifecycle.LifecycleObserver get() {
        return provideFlowLifecycle(module, observerProvider.get());
    }
}
