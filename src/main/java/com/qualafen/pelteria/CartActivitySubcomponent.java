/*
 * Declares the dagger.android injector for CartActivity; its Builder's create seeds the activity
 * and builds the injector.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.cart.CartActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (Cart Activity)
 */

public interface CartActivitySubcomponent extends AndroidInjector<CartActivity> {

  abstract class Builder extends AndroidInjector.Builder<CartActivity> { }

}
