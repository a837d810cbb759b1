package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.popup_feedback.MiriVanActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (MiriVan Activity)
 */

public interface MiriVanActivitySubcomponent extends AndroidInjector<MiriVanActivity> {

  /**
   * Builder that dagger.android uses to create an injector for each MiriVanActivity.
   */
  abstract class Builder extends AndroidInjector.Builder<MiriVanActivity> { }

}
