/*
 * Supplies Dagger with the ConnectivityManager system service by resolving a Context and
 * delegating to ProviderModule.provideConnectivityManager. create and the constructor only store
 * the module and provider. The lookup happens in get() or in the static
 * provideConnectivityManager, which rejects a null result with a NullPointerException rather than
 * returning it.
 */
package app.di;

import android.content.Context;
import android.net.ConnectivityManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
    private final ProviderModule module;
    private final Provider<Context> contextProvider;

    public ProvideConnectivityManagerFactory(ProviderModule module,
                                             Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ProvideConnectivityManagerFactory create(ProviderModule module,
                                                           Provider<Context> contextProvider) {
        return new ProvideConnectivityManagerFactory(module, contextProvider);
    }

    public static ConnectivityManager provideConnectivityManager(ProviderModule instance,
                                                                 Context context) {
        return Preconditions.checkNotNull(
                instance.provideConnectivityManager(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConnectivityManager get() {
        // Resolves the Context again on each call and repeats the service lookup; nothing is kept
        // between calls.
        return provideConnectivityManager(module, contextProvider.get());
    }
}
