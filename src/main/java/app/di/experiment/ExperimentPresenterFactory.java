/*
 * Builds a new ExperimentPresenter on each get() from an ExperimentListView and an
 * OverrideStrategy supplied by providers, which stay unresolved until then; create is a static
 * equivalent of the constructor.
 */
package app.di.experiment;

import dagger.internal.Factory;

import overrides.OverrideStrategy;

import javax.inject.Provider;

public final class ExperimentPresenterFactory implements Factory<ExperimentPresenter> {
    private final Provider<ExperimentListView> listViewProvider;

    private final Provider<OverrideStrategy> experimentServiceProvider;

    public ExperimentPresenterFactory(Provider<ExperimentListView> listViewProvider, Provider<OverrideStrategy> experimentServiceProvider) {
        this.listViewProvider = listViewProvider;
        this.experimentServiceProvider = experimentServiceProvider;
    }

    @Override
    public ExperimentPresenter get() {
        // The list view is resolved before the strategy, matching the presenter's constructor
        // order, and both results are passed on without null checks.
        return new ExperimentPresenter(listViewProvider.get(), experimentServiceProvider.get());
    }

    public static ExperimentPresenterFactory create(Provider<ExperimentListView> listViewProvider, Provider<OverrideStrategy> experimentServiceProvider) {
        return new ExperimentPresenterFactory(listViewProvider, experimentServiceProvider);
    }
}
