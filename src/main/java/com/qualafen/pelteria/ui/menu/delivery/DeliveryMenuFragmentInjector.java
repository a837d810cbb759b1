/*
 * Fills DeliveryMenuFragment's image loader and presenter fields. Both must be set before onAttach
 * reads the arguments and onCreateView builds the adapter.
 */
package com.qualafen.pelteria.ui.menu.delivery;

import app.delivery.menu.DeliveryMenuPresenter;

import imageloading.ImageLoader;

public final class DeliveryMenuFragmentInjector {
  public static void setImageLoader(DeliveryMenuFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setPresenter(DeliveryMenuFragment instance, DeliveryMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
