package app.di.experiment;

import experiment.Experiment;

/**
 * Shows an experiment and handles the selection of one of its variants.
 */
public interface ExperimentView {
  void showExperiment(Experiment experiment);

  /**
   * Index into the variants of the experiment last shown.
   */
  void onItemSelected(int index);
}
