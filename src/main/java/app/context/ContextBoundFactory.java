/*
 * Dagger factory that builds a new ShareIntentFactoryImpl from the Context that contextProvider
 * supplies. Each get() asks the provider again and returns a fresh instance, and create is the
 * static entry point.
 */
package app.context;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<ShareIntentFactoryImpl> {
    private final Provider<Context> contextProvider;

    public ContextBoundFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextBoundFactory create(Provider<Context> contextProvider) {
        return new ContextBoundFactory(contextProvider);
    }

    @Override
    public ShareIntentFactoryImpl get() {
        return new ShareIntentFactoryImpl(contextProvider.get());
    }
}
