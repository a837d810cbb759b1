/*
 * Turns a concrete GetFeatureFlagService into the IGetFeatureFlag interface via
 * AppModule.providesGetFeatureFlagService; get() fetches the concrete service from its provider
 * and calls the static provide method, which fails with a NullPointerException if the module
 * yields null.
 */
package app.di;

import com.qualafen.pelteria.data.api.graph_ql.service.get_feature_flag.GetFeatureFlagService;
import com.qualafen.pelteria.data.api.graph_ql.service.get_feature_flag.IGetFeatureFlag;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureFlagServiceFactory implements Factory<IGetFeatureFlag> {
  private final AppModule module;

  /**
   * Not touched until get() runs, so building the factory requests no service.
   */
  private final Provider<GetFeatureFlagService> provider;

  public FeatureFlagServiceFactory(AppModule module,
      Provider<GetFeatureFlagService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IGetFeatureFlag get() {
    return provide(module, provider.get());
  }

  public static FeatureFlagServiceFactory create(AppModule module,
      Provider<GetFeatureFlagService> provider) {
    return new FeatureFlagServiceFactory(module, provider);
  }

  public static IGetFeatureFlag provide(AppModule module, GetFeatureFlagService service) {
    return Preconditions.checkNotNull(module.providesGetFeatureFlagService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
