/*
 * Supplies the FirebaseCrashlytics object that AppModule.provideInstance returns; the factory
 * takes no providers, so get() simply forwards to the static provide method.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrashlyticsFactory implements Factory<com.google.firebase.crashlytics.FirebaseCrashlytics> {
  private final AppModule module;

  public CrashlyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public com.google.firebase.crashlytics.FirebaseCrashlytics get() {
    return provide(module);
  }

  public static CrashlyticsFactory create(AppModule module) {
    return new CrashlyticsFactory(module);
  }

  public static com.google.firebase.crashlytics.FirebaseCrashlytics provide(AppModule module) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(module.provideInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
