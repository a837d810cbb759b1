/*
 * Builds a TrackerController for dependency injection by resolving an Android Context from the
 * provider and passing it to AppModule.provideTracker; get() does this through the static provide
 * method, which rejects a null result.
 */
package app.di;

import com.snowplowanalytics.snowplow.controller.TrackerController;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsClientFactory implements Factory<TrackerController> {
  private final AppModule module;

  private final Provider<Context> provider;

  public AnalyticsClientFactory(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TrackerController get() {
    // The Context is fetched anew on every call, so nothing is cached here.
    return provide(module, provider.get());
  }

  public static AnalyticsClientFactory create(AppModule module, Provider<Context> provider) {
    return new AnalyticsClientFactory(module, provider);
  }

  public static TrackerController provide(AppModule module, Context context) {
    return Preconditions.checkNotNull(module.provideTracker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
