/*
 * Dagger factory that yields an ImageLoader. It takes a factory and a context from their providers
 * and passes them, with the fixed module, to ImageLoaderModule.createLoader.
 */
package imageloading;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageLoaderProvider implements Factory<ImageLoader> {
  /**
   * The module is held directly, not through a provider, so every call uses this same instance.
   */
  private final ImageLoaderModule module;
  private final Provider<ImageLoaderFactory> factory;
  private final Provider<Context> context;
  
  @Override
  public ImageLoader get() {
    // Both providers are queried on every get(), factory before context, so each call may build a
    // new loader.
    return provideLoader(module, factory.get(), context.get());
  }
  
  public ImageLoaderProvider(ImageLoaderModule module,
                             Provider<ImageLoaderFactory> factory,
                             Provider<Context> context) {
    this.module = module;
    this.factory = factory;
    this.context = context;
  }
  
  public static ImageLoaderProvider create(ImageLoaderModule module,
                                           Provider<ImageLoaderFactory> factory,
                                           Provider<Context> context) {
    return new ImageLoaderProvider(module, factory, context);
  }
  
  /**
   * Static entry point for callers that already hold module, factory and context; the result
   * passes through Preconditions.checkNotNull with the null-return message.
   */
  public static ImageLoader provideLoader(ImageLoaderModule module,
                                          ImageLoaderFactory factory,
                                          Context context) {
    // A null loader from the module raises a NullPointerException carrying the message below
    // instead of being returned.
    return Preconditions.checkNotNull(module.createLoader(factory, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
