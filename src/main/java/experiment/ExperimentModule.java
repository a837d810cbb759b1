/*
 * Module methods called by the Dagger factories. provideVariants builds a new set holding one
 * DefaultConfigSource on each call. provideConfig and provideSettings return their argument, which
 * binds the implementations to the OverrideStrategy and RemoteConfig types.
 */
package experiment;

import java.util.HashSet;
import java.util.Set;

import experiments.DefaultConfigSource;
import overrides.OverrideResolver;
import overrides.OverrideStrategy;
import app.config.remote.RemoteConfig;
import app.config.remote.RemoteConfigImpl;

public class ExperimentModule {

    Set<Experiment> provideVariants() {
        Set<Experiment> variants = new HashSet<>();

        variants.add(new DefaultConfigSource());

        return variants;
    }

    OverrideStrategy provideConfig(OverrideResolver resolver) {
        return resolver;
    }

    RemoteConfig provideSettings(RemoteConfigImpl remoteConfig) {
        return remoteConfig;
    }
}
