package app.coupons;

import android.content.Context;

import imageloading.ImageLoader;
import imageloading.ImageLoaderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the ImageLoader from the module's provideCouponsScreen, given a context and an
 * ImageLoaderFactory.
 */
public final class ServiceProviderFactory implements Factory<ImageLoader> {
    private final CouponsModule module;
    private final Provider<Context> contextProvider;

    private final Provider<ImageLoaderFactory> repositoryProvider;

    public ServiceProviderFactory(CouponsModule module, Provider<Context> contextProvider, Provider<ImageLoaderFactory> repositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ImageLoader get() {
        // Both providers are queried on every call, context first, before the module runs; nothing
        // is cached here.
        return provideService(module, contextProvider.get(), repositoryProvider.get());
    }

    public static ServiceProviderFactory create(CouponsModule module, Provider<Context> contextProvider, Provider<ImageLoaderFactory> repositoryProvider) {
        return new ServiceProviderFactory(module, contextProvider, repositoryProvider);
    }

    /**
     * A null result raises NullPointerException instead of being returned.
     */
    public static ImageLoader provideService(CouponsModule instance, Context context, ImageLoaderFactory repository) {
        return Preconditions.checkNotNull(instance.provideCouponsScreen(context, repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
