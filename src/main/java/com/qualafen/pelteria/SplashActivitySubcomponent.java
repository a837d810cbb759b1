/*
 * Declares the dagger.android injector for SplashActivity; its Builder seeds the activity and
 * builds the injector.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (Splash Activity)
 */

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

  abstract class Builder extends AndroidInjector.Builder<SplashActivity> { }

}
