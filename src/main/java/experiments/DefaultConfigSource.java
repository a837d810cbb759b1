package experiments;

import experiment.Experiment;
import experiment.Variant;

import java.util.ArrayList;
import java.util.List;

/**
 * The first-and-last-name experiment. "Default" (enabled) leaves the choice to remote config or a
 * random pick; each "Override -> x" variant forces x, which OverrideResolver stores under the
 * forced key without the prefix.
 */
public class DefaultConfigSource extends Experiment<Variant> {

    private static final String NAME = "first_and_last_name_experiment";

    private final List<Variant> variants = new ArrayList<>();

    public DefaultConfigSource() {
        variants.add(new Option("Default", true));
        variants.add(new Option("Override -> control", false));
        variants.add(new Option("Override -> force_name_collection", false));
    }

    @Override
    public List<Variant> getVariants() {
        return variants;
    }

    /**
     * Returns null when no variant has that key.
     */
    @Override
    public Variant getVariantByName(String key) {
        for (Variant variant : variants) {
            if (variant.getKey().equals(key)) {
                return variant;
            }
        }
        return null;
    }

    @Override
    public String getName() {
        return NAME;
    }

    static class Option extends Variant {
        private final String key;
        private final boolean enabled;

        Option(String key, boolean enabled) {
            this.key = key;
            this.enabled = enabled;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public Boolean isEnabled() {
            return enabled;
        }
    }
}
