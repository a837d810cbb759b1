/*
 * Sets the page's ImageLoader, which loadImage requires before it is called.
 */
package com.qualafen.pelteria.ui.evnerel.imageslider.page;

import imageloading.ImageLoader;

public final class ImagePageInjector {
  public static void setImageLoader(ImagePage instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
