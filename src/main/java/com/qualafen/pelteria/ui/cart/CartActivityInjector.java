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
  /**
   * Each helper only assigns one field directly, with no null check. The CartActivity fields must
   * therefore stay non-private and visible from this package.
   */
  public static void injectListViewProvider(
      CartActivity cartActivity,
      Provider<CartContainerViewSubcomponent.CartContainerViewSubcomponentBuilder> listViewProvider) {
    cartActivity.listViewProvider = listViewProvider;
  }

  public static void injectListPresenterProvider(
      CartActivity cartActivity,
      Provider<DeliveryItemViewSubcomponent.CartContainerFactory> listPresenterProvider) {
    cartActivity.listPresenterProvider = listPresenterProvider;
  }

  public static void injectImageLoader(CartActivity cartActivity, ImageLoader imageLoader) {
    cartActivity.imageLoader = imageLoader;
  }

  public static void injectFragmentInjector(
      CartActivity cartActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    cartActivity.fragmentInjector = fragmentInjector;
  }

  public static void injectPresenter(CartActivity cartActivity, CartView presenter) {
    cartActivity.presenter = presenter;
  }
}
