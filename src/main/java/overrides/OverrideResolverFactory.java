/*
 * Dagger factory for OverrideResolver: each get() asks all three providers once and returns a new
 * resolver. Whether resolvers share the config, the store or the experiment set depends on how
 * those providers are scoped.
 */
package overrides;

import app.config.remote.RemoteConfig;
import app.sharedpreferences.SharedPreferencesManager;
import experiment.Experiment;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Set;

public final class OverrideResolverFactory implements Factory<OverrideResolver> {
  private final Provider<RemoteConfig> resolverProvider;

  private final Provider<SharedPreferencesManager> storeProvider;

  private final Provider<Set<Experiment>> itemsProvider;

  public OverrideResolverFactory(Provider<RemoteConfig> resolverProvider,
      Provider<SharedPreferencesManager> storeProvider,
      Provider<Set<Experiment>> itemsProvider) {
    this.resolverProvider = resolverProvider;
    this.storeProvider = storeProvider;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public OverrideResolver get() {
    return new OverrideResolver(resolverProvider.get(), storeProvider.get(), itemsProvider.get());
  }

  public static OverrideResolverFactory create(Provider<RemoteConfig> resolverProvider,
      Provider<SharedPreferencesManager> storeProvider,
      Provider<Set<Experiment>> itemsProvider) {
    // Stores the providers only; none is asked for a value until get().
    return new OverrideResolverFactory(resolverProvider, storeProvider, itemsProvider);
  }
}
