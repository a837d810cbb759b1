/*
 * Sets MenuActivity's fragment injector and presenter by writing its package-private fields.
 * supportFragmentInjector returns the injector field as it stands, so it must be set before any
 * fragment attaches.
 */
package com.qualafen.pelteria.ui.menu;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.menu.delivery.DeliveryMenuView;

public final class MenuActivityInjector {
  public static void setFragmentInjector(MenuActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void setPresenter(MenuActivity instance, DeliveryMenuView presenter) {
    instance.presenter = presenter;
  }
}
