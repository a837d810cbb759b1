package configimpl;

import experiment.Experiment;
import experiment.Variant;
import experiments.DefaultConfigSource;

/**
 * Formats the forced value the app stores for the first-and-last-name experiment when neither a
 * stored override nor a remote value exists: the "Override -> control" variant of
 * DefaultConfigSource, in the variant's own "Override -> x" form.
 */
public class ConfigValueFormatter {

    private static final String FORCED_VARIANT = "Override -> control";

    public String format() {
        Experiment<Variant> experiment = new DefaultConfigSource();
        return experiment.getVariantByName(FORCED_VARIANT).getKey();
    }
}
