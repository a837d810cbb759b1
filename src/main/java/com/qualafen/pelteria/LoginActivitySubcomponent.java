/*
 * Declares the dagger.android injector for LoginActivity; its Builder seeds the activity and
 * builds the injector.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.login.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (Login Activity)
 */

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

  abstract class Builder extends AndroidInjector.Builder<LoginActivity> { }

}
