/*
 * Obtains an ImageLoader by handing the context to the supplied factory.
 */
package imageloading;

import android.content.Context;

public class ImageLoaderModule {
  
  public ImageLoader createLoader(ImageLoaderFactory factory, Context context) {
    return factory.createLoader(context);
  }
  
}
