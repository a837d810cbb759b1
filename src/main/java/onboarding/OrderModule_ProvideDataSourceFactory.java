/*
 * Supplies ImageLoader to the injection graph. get resolves a Context and an ImageLoaderFactory,
 * and the static provideDataSource passes them to OrderModule.provideDataSource, which calls
 * createLoader on the factory with that context. Every get call goes through createLoader again;
 * no result is stored here.
 */
package onboarding;

import android.content.Context;

import imageloading.ImageLoader;
import imageloading.ImageLoaderFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderModule_ProvideDataSourceFactory implements Factory<ImageLoader> {
  private final OrderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ImageLoaderFactory> factoryProvider;

  public OrderModule_ProvideDataSourceFactory(OrderModule module, Provider<Context> contextProvider,
      Provider<ImageLoaderFactory> factoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ImageLoader get() {
    return provideDataSource(module, contextProvider.get(), factoryProvider.get());
  }

  public static OrderModule_ProvideDataSourceFactory create(OrderModule module,
      Provider<Context> contextProvider, Provider<ImageLoaderFactory> factoryProvider) {
    return new OrderModule_ProvideDataSourceFactory(module, contextProvider, factoryProvider);
  }

  /** Proxies {@link OrderModule#provideDataSource(Context, ImageLoaderFactory)}. */
  public static ImageLoader provideDataSource(OrderModule instance, Context context,
      ImageLoaderFactory imageLoaderFactory) {
    // A null loader from the module throws a NullPointerException carrying this message instead of
    // entering the graph.
    return Preconditions.checkNotNull(instance.provideDataSource(context, imageLoaderFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
