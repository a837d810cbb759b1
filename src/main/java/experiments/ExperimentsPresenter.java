/*
 * Presenter contract for the experiments screen: dismissing it, loading its list and refreshing
 * that list.
 */
package experiments;

public interface ExperimentsPresenter {
    void dismiss();
    void loadExperiments();
    void refreshExperiments();
}
