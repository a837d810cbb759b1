/*
 * Keeps the experiment last passed to showExperiment and uses an OverrideStrategy both to find the
 * variant in effect and to apply a chosen one. showExperiment must run before onItemSelected,
 * because the latter reads the stored experiment.
 */
package app.di.experiment;

import java.util.List;

import experiment.Experiment;
import experiment.Variant;

import overrides.OverrideStrategy;

/**
 * Shows an experiment's variants and applies the selected one.
 */
public class ExperimentPresenter implements ExperimentView {
  private final ExperimentListView listView;
  private final OverrideStrategy experimentService;
  private Experiment<?> experiment;

  public ExperimentPresenter(ExperimentListView view,
                             OverrideStrategy service) {
    this.listView = view;
    this.experimentService = service;
  }

  @Override
  public void onItemSelected(int index) {
    // index is a position in getVariants(); an index outside that list makes List.get throw.
    Variant variant = experiment.getVariants().get(index);
    experimentService.apply(experiment, variant);
  }

  @Override
  public void showExperiment(Experiment experiment) {
    this.experiment = experiment;
    List<Variant> variantList = experiment.getVariants();
    Variant current = experimentService.resolve(experiment);
    // indexOf returns -1 when the resolved variant is not in the list by equals, and that -1
    // reaches the view as the selected index.
    listView.showExperiments(experiment.getName(), variantList, variantList.indexOf(current));
  }

}
