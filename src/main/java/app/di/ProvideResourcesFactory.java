/*
 * Supplies Android Resources for Dagger. get() resolves a Context and passes it to
 * ProviderModule.provideResources, which returns context.getResources(). checkNotNull turns a null
 * result into a NullPointerException.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideResourcesFactory implements Factory<Resources> {
    private final ProviderModule module;
    private final Provider<Context> contextProvider;

    public ProvideResourcesFactory(ProviderModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ProvideResourcesFactory create(ProviderModule module,
                                                 Provider<Context> contextProvider) {
        return new ProvideResourcesFactory(module, contextProvider);
    }

    public static Resources provideResources(ProviderModule instance, Context context) {
        return Preconditions.checkNotNull(
                instance.provideResources(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Resources get() {
        // Each call reads the Context from its provider again, so the Resources come from whatever
        // Context the provider returns at that moment.
        return provideResources(module, contextProvider.get());
    }
}
