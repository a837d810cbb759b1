/*
 * Builds an ImageLoader bound to a given Android Context.
 */
package imageloading;

import android.content.Context;

public interface ImageLoaderFactory {
  ImageLoader createLoader(Context context);
}
