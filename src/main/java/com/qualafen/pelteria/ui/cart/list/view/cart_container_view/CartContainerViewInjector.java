/*
 * Static setter that writes a FeedbackPresenter into a CartContainerView's package-visible
 * presenter field during injection.
 */
package com.qualafen.pelteria.ui.cart.list.view.cart_container_view;

import app.feedback.FeedbackPresenter;

/** Member injection helper for {@link CartContainerView}. */
public final class CartContainerViewInjector {
  public static void injectPresenter(CartContainerView cartContainerView, FeedbackPresenter presenter) {
    cartContainerView.presenter = presenter;
  }
}
