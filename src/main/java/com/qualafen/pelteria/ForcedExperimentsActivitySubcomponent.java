/*
 * Declares the dagger.android injector for ForcedExperimentsActivity, created through the abstract
 * Builder extending AndroidInjector.Builder.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.forced_experiments.ForcedExperimentsActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (ForcedExperiments Activity)
 */

public interface ForcedExperimentsActivitySubcomponent extends AndroidInjector<ForcedExperimentsActivity> {

  abstract class Builder extends AndroidInjector.Builder<ForcedExperimentsActivity> { }

}
