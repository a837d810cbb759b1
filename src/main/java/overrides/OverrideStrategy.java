/*
 * Contract for choosing, forcing and clearing experiment variants and listing the experiments
 * covered.
 */
package overrides;

import experiment.Experiment;
import experiment.Variant;

import java.util.List;

public interface OverrideStrategy {
    Variant resolve(Experiment experiment);

    void clearAll();

    void apply(Experiment experiment, Variant variant);

    List<Experiment> getItems();
}
