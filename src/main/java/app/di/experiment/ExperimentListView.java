package app.di.experiment;

import java.util.List;

import experiment.Variant;

/**
 * View that lists the variants of an experiment.
 */
public interface ExperimentListView {
  /**
   * selectedIndex is -1 when the current variant is absent from variantList.
   */
  void showExperiments(String name, List<Variant> variantList, int selectedIndex);
}
