/*
 * Three static setters write the activity's package-private presenter, fragmentInjector and
 * itemProvider fields, so injection code can assign them directly. onCreate reads all three right
 * after AndroidInjection.inject, so each must be set by then.
 */
package com.qualafen.pelteria.ui.evnerel;

import androidx.fragment.app.Fragment;

import app.evnerel.DeliveryMenuItemOptionsView;
import dagger.android.DispatchingAndroidInjector;
import imagepage.ImagePageSubcomponent;

public final class DeliveryMenuItemActivityInjector {
  public static void injectPresenter(DeliveryMenuItemActivity activity,
      DeliveryMenuItemOptionsView presenter) {
    activity.presenter = presenter;
  }

  public static void injectFragmentInjector(DeliveryMenuItemActivity activity,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    activity.fragmentInjector = fragmentInjector;
  }

  public static void injectItemProvider(DeliveryMenuItemActivity activity,
      javax.inject.Provider<ImagePageSubcomponent.Builder> itemProvider) {
    activity.itemProvider = itemProvider;
  }
}
