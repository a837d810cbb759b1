/*
 * Supplies an ImageLoader. On each get() it fetches a Context and an ImageLoaderFactory from their
 * providers, and CartModule.provideCartComponent asks the factory to create a loader for that
 * context. A null result from the module ends in a NullPointerException carrying the message
 * below.
 */
package app.di.cart;

import android.content.Context;

import imageloading.ImageLoader;
import imageloading.ImageLoaderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CartComponentProvider implements Factory<ImageLoader> {

    private final CartModule module;

    /**
     * Read afresh on every get(), and handed to the loader factory together with the factory
     * instance.
     */
    private final Provider<Context> contextProvider;

    /**
     * Supplies the ImageLoaderFactory whose createLoader call yields the result.
     */
    private final Provider<ImageLoaderFactory> componentBuilder;

    public CartComponentProvider(final CartModule module,
                                 final Provider<Context> contextProvider,
                                 final Provider<ImageLoaderFactory> componentBuilder) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.componentBuilder = componentBuilder;
    }

    public static CartComponentProvider create(final CartModule module,
                                               final Provider<Context> contextProvider,
                                               final Provider<ImageLoaderFactory> componentBuilder) {
        return new CartComponentProvider(module, contextProvider, componentBuilder);
    }

    @Override
    public ImageLoader get() {
        // Each call resolves both providers before calling the module, so a new loader is created
        // for each get() unless the module or factory returns a shared one.
        return provideCartComponent(module, contextProvider.get(), componentBuilder.get());
    }

    /**
     * Usable directly by callers that already hold the context and factory.
     */
    public static ImageLoader provideCartComponent(final CartModule module,
                                                   final Context context,
                                                   final ImageLoaderFactory componentBuilder) {
        // The loader from the module is passed to Preconditions.checkNotNull with a message for the
        // case where the module returns null.
        return Preconditions.checkNotNull(
                module.provideCartComponent(context, componentBuilder),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
