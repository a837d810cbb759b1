/*
 * Calls AppModule.provideDatabaseKey with no dependencies. Each get() builds a new
 * SafeHelperFactory, and provideInstance throws if the module returns null.
 */
package app.injection2;

import com.commonsware.cwac.saferoom.SafeHelperFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDatabaseKeyFactory implements Factory<SafeHelperFactory> {
  private final AppModule module;

  public ProvideDatabaseKeyFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SafeHelperFactory get() {
    // No provider is involved. The module method runs again on every call.
    return provideInstance(module);
  }

  public static ProvideDatabaseKeyFactory create(AppModule module) {
    return new ProvideDatabaseKeyFactory(module);
  }

  public static SafeHelperFactory provideInstance(AppModule module) {
    return Preconditions.checkNotNull(module.provideDatabaseKey(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
