/*
 * Dagger factory that creates a new LocationMapper on each get() call, passing it the Resources
 * from its provider; the mapper uses those Resources only to build distance labels.
 */
package app.mapping.locations;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationMapperFactory implements Factory<LocationMapper> {
  private final Provider<Resources> resourcesProvider;

  public LocationMapperFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static LocationMapperFactory create(Provider<Resources> resourcesProvider) {
    return new LocationMapperFactory(resourcesProvider);
  }

  @Override
  public LocationMapper get() {
    return new LocationMapper(resourcesProvider.get());
  }
}
