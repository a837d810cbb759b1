/*
 * Supplies a RestaurantsModelMapper by fetching a ScheduleVendorMapper from sourceProvider and
 * handing it to the module's provideRestaurantsMapper, rejecting null with NullPointerException.
 * The static provideRestaurantsModelMapper does the same for a ScheduleVendorMapper the caller
 * already has.
 */
package app.dailyevents;

import app.ordering.RestaurantsModelMapper;
import app.ordering.ScheduleVendorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestaurantsModelMapperFactory implements Factory<RestaurantsModelMapper> {
  private final MapperModule module;

  private final Provider<ScheduleVendorMapper> sourceProvider;

  public RestaurantsModelMapperFactory(MapperModule module, Provider<ScheduleVendorMapper> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static RestaurantsModelMapperFactory create(MapperModule module,
      Provider<ScheduleVendorMapper> sourceProvider) {
    return new RestaurantsModelMapperFactory(module, sourceProvider);
  }

  public static RestaurantsModelMapper provideRestaurantsModelMapper(MapperModule instance,
      ScheduleVendorMapper source) {
    return Preconditions.checkNotNull(instance.provideRestaurantsMapper(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RestaurantsModelMapper get() {
    // The vendor mapper is requested first, so a failure there stops the call before the module is
    // reached; each call repeats both steps.
    return provideRestaurantsModelMapper(module, sourceProvider.get());
  }
}
