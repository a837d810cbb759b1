/*
 * Dagger injector for CartContainerView; its abstract builder is what attachPresenter() receives
 * to inject the view.
 */
package com.qualafen.pelteria.ui.cart.list.view.cart_container_view;

import dagger.android.AndroidInjector;

public interface CartContainerViewSubcomponent extends AndroidInjector<CartContainerView> {
  abstract class CartContainerViewSubcomponentBuilder
      extends AndroidInjector.Builder<CartContainerView> {
  }
}
