/*
 * Builds a new DiscountPageContainerMapper from the Android Resources on each get(), calling the
 * constructor directly without any module method.
 */
package app.resources;

import android.content.res.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceProviderFactory implements Factory<DiscountPageContainerMapper> {
  private final Provider<Resources> resourcesProvider;

  public ResourceProviderFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static ResourceProviderFactory create(Provider<Resources> resourcesProvider) {
    return new ResourceProviderFactory(resourcesProvider);
  }

  @Override
  public DiscountPageContainerMapper get() {
    // Resources is resolved at call time, not when the factory is created.
    return new DiscountPageContainerMapper(resourcesProvider.get());
  }
}
