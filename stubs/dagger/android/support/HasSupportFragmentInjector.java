package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * Stand-in for dagger-android-support's HasSupportFragmentInjector: the served 2.23.2 artifact
 * names android.support.v4.app.Fragment, later ones dropped this interface; this one names
 * androidx's Fragment. Implemented by the activities that host injected fragments.
 */
public interface HasSupportFragmentInjector {
  AndroidInjector<Fragment> supportFragmentInjector();
}
