/*
 * Picks the variant of an experiment by checking, in order, a locally forced value, a remote
 * config string, a stored assignment, and finally a fresh draw. The fresh draw is saved so later
 * calls return the same variant. One SharedPreferencesManager holds both the forced key and the
 * assigned key of each experiment. apply writes or removes the forced key that resolve reads
 * first, and clearAll nulls the forced key of every experiment in the injected set.
 */
package overrides;

import app.config.remote.RemoteConfig;
import app.sharedpreferences.SharedPreferencesManager;
import experiment.Experiment;
import experiment.Variant;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OverrideResolver implements OverrideStrategy {
    private final RemoteConfig resolver;
    private final SharedPreferencesManager store;
    private final Set<Experiment> items;

    public OverrideResolver(RemoteConfig resolver, SharedPreferencesManager store, Set<Experiment> items) {
        this.resolver = resolver;
        this.store = store;
        this.items = items;
    }

    @Override
    public Variant resolve(Experiment experiment) {
        // Forced values are stored without the prefix, so a stored "B" is looked up as the variant
        // named "Override -> B". A forced value outranks the remote and assigned values.
        String forcedValue = store.getStoredString(experiment.getForcedKey());
        if (forcedValue != null) {
            return experiment.getVariantByName("Override -> " + forcedValue);
        }
        String remoteValue = resolver.getRemoteString(experiment.getName());
        if (remoteValue != null) {
            return experiment.getVariantByName(remoteValue);
        }
        String storedValue = store.getStoredString(experiment.getAssignedKey());
        if (storedValue != null) {
            return experiment.getVariantByName(storedValue);
        }
        // Reached only when no forced, remote or assigned value exists; saving the key makes this
        // draw happen once per assigned key.
        Variant variant = experiment.pickVariant();
        store.setStringValue(experiment.getAssignedKey(), variant.getKey());
        return variant;
    }

    @Override
    public void clearAll() {
        for (Experiment experiment : items) {
            store.setStringValue(experiment.getForcedKey(), null);
        }
    }

    @Override
    public void apply(Experiment experiment, Variant variant) {
        // An enabled variant removes the forced key, so resolve falls back to remote, assigned or
        // drawn values; any other variant becomes the forced value.
        if (variant.isEnabled()) {
            store.removeValue(experiment.getForcedKey());
        } else {
            // The prefix is stripped before saving, e.g. key "Override -> B" is stored as "B", and
            // resolve adds the prefix back on lookup.
            store.setStringValue(experiment.getForcedKey(), variant.getKey().replaceAll("Override -> ", ""));
            store.setAbExperimentFsettingsFValue();
        }
    }

    @Override
    public List<Experiment> getItems() {
        // Returns a copy, so callers who change the list leave the set that clearAll walks
        // unchanged.
        return new ArrayList<>(items);
    }
}
