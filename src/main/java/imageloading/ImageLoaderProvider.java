package imageloading;

import android.content.Context;

import jq.c_2;
import jq.e_2;
import zr.a_2;

public final class ImageLoaderProvider implements c_2<ImageLoader> {
  private final ImageLoaderModule module;
  private final a_2<ImageLoaderFactory> factory;
  private final a_2<Context> context;
  
  /**
   * Asks factory and context for current values on every call, so no loader is cached here.
   */
  @Override
  public ImageLoader get() {
    return provideLoader(module, factory.get(), context.get());
  }
  
  public ImageLoaderProvider(ImageLoaderModule module,
                             a_2<ImageLoaderFactory> factory,
                             a_2<Context> context) {
    this.module = module;
    this.factory = factory;
    this.context = context;
  }
  
  public static ImageLoaderProvider create(ImageLoaderModule module,
                                           a_2<ImageLoaderFactory> factory,
                                           a_2<Context> context) {
    return new ImageLoaderProvider(module, factory, context);
  }
  
  /**
   * Static entry point for callers that already hold module, factory and context; the result
   * passes through e_2.c with the null-return message.
   */
  public static ImageLoader provideLoader(ImageLoaderModule module,
                                          ImageLoaderFactory factory,
                                          Context context) {
    return e_2.c(module.createLoader(factory, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
