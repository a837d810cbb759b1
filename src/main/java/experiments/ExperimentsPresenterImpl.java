/*
 * Moves experiments from the OverrideStrategy to the view. Loading shows the current items.
 * Refreshing clears the strategy, reads the items again and then hides loading.
 */
package experiments;

import java.util.List;

import experiment.Experiment;
import overrides.OverrideStrategy;

public class ExperimentsPresenterImpl implements ExperimentsPresenter {
    private final ExperimentsView view;
    private final OverrideStrategy repository;

    public ExperimentsPresenterImpl(ExperimentsView view, OverrideStrategy repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void dismiss() {
        view.close();
    }

    @Override
    public void loadExperiments() {
        List<Experiment> experiments = repository.getItems();
        view.showExperiments(experiments);
    }

    @Override
    public void refreshExperiments() {
        // Clearing first makes getItems reflect the cleared state; hideLoading runs last, after
        // the new list is shown.
        repository.clearAll();
        List<Experiment> experiments = repository.getItems();
        view.showExperiments(experiments);
        view.hideLoading();
    }
}
