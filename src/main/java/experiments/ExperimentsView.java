/*
 * Display callbacks for the experiments screen: showing a list, hiding loading and closing.
 */
package experiments;

import java.util.List;

import experiment.Experiment;

public interface ExperimentsView {
    void showExperiments(List<Experiment> experiments);
    void hideLoading();
    void close();
}
