/*
 * Wraps an AppLifecycleObserver as a plain androidx LifecycleObserver for Dagger. get() resolves
 * the observer from observerProvider and passes it through
 * LifecycleObserverModule.provideAppLifecycleObserver. The input type is the same type that
 * ProvideAppLifecycleObserverFactory produces.
 */
package app.di;

import com.qualafen.pelteria.AppLifecycleObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLifecycleObserverFactory implements Factory<androidx.lifecycle.LifecycleObserver> {
    private final LifecycleObserverModule module;
    private final Provider<AppLifecycleObserver> observerProvider;

    public ProvideLifecycleObserverFactory(LifecycleObserverModule module,
                                           Provider<AppLifecycleObserver> observerProvider) {
        this.module = module;
        this.observerProvider = observerProvider;
    }

    public static ProvideLifecycleObserverFactory create(LifecycleObserverModule module,
                                                         Provider<AppLifecycleObserver> observerProvider) {
        return new ProvideLifecycleObserverFactory(module, observerProvider);
    }

    /**
     * Shares its name with the static method in ProvideAppLifecycleObserverFactory, but it takes
     * one observer and calls LifecycleObserverModule, not AppModule. A null from the module raises
     * a NullPointerException.
     */
    public static androidx.lifecycle.LifecycleObserver provideAppLifecycleObserver(LifecycleObserverModule instance, AppLifecycleObserver observer) {
        return Preconditions.checkNotNull(
                instance.provideAppLifecycleObserver(observer),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public androidx.lifecycle.LifecycleObserver get() {
        return provideAppLifecycleObserver(module, observerProvider.get());
    }
}
