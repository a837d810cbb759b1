/*
 * Declares the dagger.android injector for DeliveryMenuItemActivity, created through the abstract
 * Builder extending AndroidInjector.Builder.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (DeliveryMenuItem Activity)
 */

public interface DeliveryMenuItemActivitySubcomponent extends AndroidInjector<DeliveryMenuItemActivity> {

  abstract class Builder extends AndroidInjector.Builder<DeliveryMenuItemActivity> { }

}
