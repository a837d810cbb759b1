/*
 * Dagger Factory for the ImageLoader binding: get() pulls a Context and an ImageLoaderFactory from
 * their providers and hands them to DeliveryMenuModule.createMenuRouter, which asks the factory
 * for a loader. Nothing is cached here, so every get() yields whatever loader createLoader
 * returns.
 */
package app.menu.delivery;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import imageloading.ImageLoader;
import imageloading.ImageLoaderFactory;
import javax.inject.Provider;

public final class ProvidesMenuRouterFactory implements Factory<ImageLoader> {
    private final DeliveryMenuModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ImageLoaderFactory> factoryProvider;

    public ProvidesMenuRouterFactory(DeliveryMenuModule module,
            Provider<Context> contextProvider, Provider<ImageLoaderFactory> factoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
    }

    public static ProvidesMenuRouterFactory create(DeliveryMenuModule module,
                                                   Provider<Context> contextProvider,
                                                   Provider<ImageLoaderFactory> factoryProvider) {
        return new ProvidesMenuRouterFactory(module, contextProvider, factoryProvider);
    }

    /**
     * The parameters named contextProvider and factoryProvider are the resolved Context and
     * ImageLoaderFactory here, not providers.
     */
    public static ImageLoader provide(DeliveryMenuModule instance,
                                               Context contextProvider,
                                               ImageLoaderFactory factoryProvider) {
        // A null loader makes Preconditions.checkNotNull throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.createMenuRouter(contextProvider, factoryProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ImageLoader get() {
        return provide(module, contextProvider.get(), factoryProvider.get());
    }
}
