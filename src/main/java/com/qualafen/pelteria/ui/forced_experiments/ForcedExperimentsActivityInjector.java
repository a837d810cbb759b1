package com.qualafen.pelteria.ui.forced_experiments;

import app.di.experiment.ExperimentItemSubcomponent;

import experiments.ExperimentsPresenter;

/**
 * Plain field setters for ForcedExperimentsActivity; both must run before its onCreate goes on
 * past injection.
 */
public final class ForcedExperimentsActivityInjector {
  public static void setPresenter(ForcedExperimentsActivity instance,
      ExperimentsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setExperimentItemBuilder(ForcedExperimentsActivity instance,
      ExperimentItemSubcomponent.Builder experimentItemBuilder) {
    instance.experimentItemBuilder = experimentItemBuilder;
  }
}
