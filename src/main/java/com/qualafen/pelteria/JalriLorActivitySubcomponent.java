package com.qualafen.pelteria;

import com.qualafen.pelteria.scenes.scan_to_pay.JalriLorActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent (Scan To Pay Activity)
 */

public interface JalriLorActivitySubcomponent extends AndroidInjector<JalriLorActivity> {

  /**
   * Builder that dagger.android uses to create an injector for each JalriLorActivity.
   */
  abstract class Builder extends AndroidInjector.Builder<JalriLorActivity> { }

}
