/*
 * Supplies Dagger with an Android ClipboardManager. get() resolves a Context from its provider and
 * passes it to ProviderModule.provideClipboardManager, which looks up the clipboard system
 * service. A null lookup result is never passed on: checkNotNull throws a NullPointerException
 * instead.
 */
package app.di;

import android.content.ClipboardManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideClipboardManagerFactory implements Factory<ClipboardManager> {
    private final ProviderModule module;
    private final Provider<Context> contextProvider;

    public ProvideClipboardManagerFactory(ProviderModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ProvideClipboardManagerFactory create(ProviderModule module, Provider<Context> contextProvider) {
        return new ProvideClipboardManagerFactory(module, contextProvider);
    }

    public static ClipboardManager provideClipboardManager(ProviderModule instance, Context context) {
        return Preconditions.checkNotNull(
                instance.provideClipboardManager(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ClipboardManager get() {
        // The Context is fetched on every call, and no manager is cached here.
        return provideClipboardManager(module, contextProvider.get());
    }
}
