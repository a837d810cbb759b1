/*
 * Writes the image loader and presenter straight into the fragment's fields, which requires those
 * fields to be non-private; each setter only assigns its argument.
 */
package com.qualafen.pelteria.ui.select_card;

import app.ordersummary.OrderSummaryPresenter;
import imageloading.ImageLoader;

/**
 * Sets the fragment's injected dependencies.
 */
public final class SelectCardDialogFragmentInjector {
  public static void setImageLoader(SelectCardDialogFragment bindingTarget,
      ImageLoader imageLoader) {
    bindingTarget.imageLoader = imageLoader;
  }

  public static void setPresenter(SelectCardDialogFragment bindingTarget,
      OrderSummaryPresenter presenter) {
    bindingTarget.presenter = presenter;
  }
}
