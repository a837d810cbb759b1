/*
 * Static setters that write each dependency straight into a CartActivity's package-visible field,
 * one method per field. An injection step calls them once the activity exists and before its code
 * reads these fields.
 */
package com.qualafen.pelteria.ui.cart;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.di.cart.CartView;

import app.cart.item.DeliveryItemViewSubcomponent;

import com.qualafen.pelteria.ui.cart.list.view.cart_container_view.CartContainerViewSubcomponent;

import imageloading.ImageLoader;

import javax.inject.Provider;

/** Member injection helpers for {@link CartActivity}. */
public final class CartActivityInjector {
  public static void injectContainerInjectorBuilderProvider(
      CartActivity cartActivity,
      Provider<CartContainerViewSubcomponent.CartContainerViewSubcomponentBuilder> containerInjectorBuilderProvider) {
    cartActivity.containerInjectorBuilderProvider = containerInjectorBuilderProvider;
  }

  public static void injectItemInjectorBuilderProvider(
      CartActivity cartActivity,
      Provider<DeliveryItemViewSubcomponent.CartContainerFactory> itemInjectorBuilderProvider) {
    cartActivity.itemInjectorBuilderProvider = itemInjectorBuilderProvider;
  }

  public static void injectImageLoader(CartActivity cartActivity, ImageLoader imageLoader) {
    cartActivity.imageLoader = imageLoader;
  }

  /**
   * Dagger's DispatchingAndroidInjector for Fragment, stored so the activity can inject its
   * fragments.
   */
  public static void injectFragmentInjector(
      CartActivity cartActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    cartActivity.fragmentInjector = fragmentInjector;
  }

  /**
   * The presenter is typed as CartView, so the activity sees it only through that interface.
   */
  public static void injectPresenter(CartActivity cartActivity, CartView presenter) {
    cartActivity.presenter = presenter;
  }
}
