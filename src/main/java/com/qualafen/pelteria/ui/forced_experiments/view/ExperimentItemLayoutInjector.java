/*
 * Writes the presenter directly into ExperimentItemLayout's package-private field.
 */
package com.qualafen.pelteria.ui.forced_experiments.view;

import app.di.experiment.ExperimentView;

public final class ExperimentItemLayoutInjector {
  public static void setPresenter(ExperimentItemLayout instance, ExperimentView presenter) {
    instance.presenter = presenter;
  }
}
