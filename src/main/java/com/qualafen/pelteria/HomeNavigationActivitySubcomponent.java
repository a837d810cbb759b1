/*
 * Declares the dagger.android injector for HomeNavigationActivity, whose abstract Builder seeds
 * the activity instance and builds it.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent (Home Navigation Activity)
 */

public interface HomeNavigationActivitySubcomponent extends AndroidInjector<HomeNavigationActivity> {

  abstract class Builder extends AndroidInjector.Builder<HomeNavigationActivity> { }
}
