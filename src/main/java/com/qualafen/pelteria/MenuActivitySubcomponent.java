/*
 * Declares the dagger.android injector for MenuActivity; its Builder seeds the activity and builds
 * the injector.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.menu.MenuActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (Menu Activity)
 */

public interface MenuActivitySubcomponent extends AndroidInjector<MenuActivity> {

  abstract class Builder extends AndroidInjector.Builder<MenuActivity> { }

}
