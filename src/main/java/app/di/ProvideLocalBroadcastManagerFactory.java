/*
 * Supplies a LocalBroadcastManager to Dagger. get() asks the Context provider for a Context,
 * passes it to the module's provideLocalBroadcastManager and rejects a null result. create() and
 * the constructor only store the module and the provider, so nothing is built until get() runs.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocalBroadcastManagerFactory implements Factory<androidx.localbroadcastmanager.content.LocalBroadcastManager> {
    private final ProviderModule module;
    /**
     * This provider is asked again on each get(), so each call uses whatever Context it yields at
     * that moment.
     */
    private final Provider<Context> contextProvider;

    public ProvideLocalBroadcastManagerFactory(ProviderModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ProvideLocalBroadcastManagerFactory create(ProviderModule module, Provider<Context> contextProvider) {
        return new ProvideLocalBroadcastManagerFactory(module, contextProvider);
    }

    /**
     * Returns whatever ProviderModule.provideLocalBroadcastManager builds from the Context. A null
     * result throws NullPointerException.
     */
    public static androidx.localbroadcastmanager.content.LocalBroadcastManager provideLocalBroadcastManager(ProviderModule instance, Context context) {
        // checkNotNull returns its first argument when that argument is not null, so the module's
        // value passes straight through.
        return Preconditions.checkNotNull(
                instance.provideLocalBroadcastManager(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public androidx.localbroadcastmanager.content.LocalBroadcastManager get() {
        // Each call goes through the module again, and nothing is held here.
        return provideLocalBroadcastManager(module, contextProvider.get());
    }
}
