/*
 * Binds ExperimentsPresenter to ExperimentsPresenterImpl by returning the injected implementation
 * unchanged.
 */
package experiments;

public class ExperimentsModule {
    ExperimentsPresenter provideExperiments(ExperimentsPresenterImpl presenter) {
        return presenter;
    }
}
