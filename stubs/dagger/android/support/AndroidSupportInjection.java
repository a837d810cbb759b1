package dagger.android.support;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * Stand-in for dagger-android-support's AndroidSupportInjection on androidx fragments (see
 * HasSupportFragmentInjector): injects a fragment with the injector of the nearest parent
 * fragment, else its activity, else the application, that has one.
 */
public final class AndroidSupportInjection {
  private AndroidSupportInjection() {}

  public static void inject(Fragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("fragment");
    }
    HasSupportFragmentInjector host = findHost(fragment);
    AndroidInjector<Fragment> injector = host.supportFragmentInjector();
    if (injector == null) {
      throw new NullPointerException(host.getClass().getName() + ".supportFragmentInjector() returned null");
    }
    injector.inject(fragment);
  }

  private static HasSupportFragmentInjector findHost(Fragment fragment) {
    for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
      if (parent instanceof HasSupportFragmentInjector) {
        return (HasSupportFragmentInjector) parent;
      }
    }
    Activity activity = fragment.getActivity();
    if (activity instanceof HasSupportFragmentInjector) {
      return (HasSupportFragmentInjector) activity;
    }
    // With no activity this ends in the IllegalArgumentException below; dagger's version calls
    // getApplication on the null activity and throws a NullPointerException instead.
    Application application = activity == null ? null : activity.getApplication();
    if (application instanceof HasSupportFragmentInjector) {
      return (HasSupportFragmentInjector) application;
    }
    throw new IllegalArgumentException("No injector found for " + fragment.getClass().getCanonicalName());
  }
}
