/*
 * Contract for loading an image by URL, or a placeholder resource alone, into an ImageView.
 */
package imageloading;

import android.widget.ImageView;

public interface ImageLoader {
  void load(String url, int placeHolderResource, ImageView target);
  void loadResource(int placeHolderResource, ImageView target);
}
