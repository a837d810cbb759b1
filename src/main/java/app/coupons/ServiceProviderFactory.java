/*
 * Resolves a Context and an ImageLoaderFactory from its providers on each get() and hands both to
 * CouponsModule.provideImageLoader, turning a null result into a NullPointerException instead of
 * returning it.
 */
package app.coupons;

import android.content.Context;

import imageloading.ImageLoader;
import imageloading.ImageLoaderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the ImageLoader from the module's provideImageLoader, given a context and an
 * ImageLoaderFactory.
 */
public final class ServiceProviderFactory implements Factory<ImageLoader> {
    private final CouponsModule module;
    private final Provider<Context> contextProvider;

    private final Provider<ImageLoaderFactory> imageLoaderFactoryProvider;

    public ServiceProviderFactory(CouponsModule module, Provider<Context> contextProvider, Provider<ImageLoaderFactory> imageLoaderFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.imageLoaderFactoryProvider = imageLoaderFactoryProvider;
    }

    @Override
    public ImageLoader get() {
        // The context provider is called before the factory provider, and both are called on every
        // get(), so a new loader is built each time unless the module itself reuses one.
        return provideImageLoader(module, contextProvider.get(), imageLoaderFactoryProvider.get());
    }

    public static ServiceProviderFactory create(CouponsModule module, Provider<Context> contextProvider, Provider<ImageLoaderFactory> imageLoaderFactoryProvider) {
        return new ServiceProviderFactory(module, contextProvider, imageLoaderFactoryProvider);
    }

    /**
     * Static form used by get() that can also be called with explicit arguments; it throws with
     * the stated message rather than return null.
     */
    public static ImageLoader provideImageLoader(CouponsModule instance, Context context, ImageLoaderFactory imageLoaderFactory) {
        return Preconditions.checkNotNull(instance.provideImageLoader(context, imageLoaderFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
