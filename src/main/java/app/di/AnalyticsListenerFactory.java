/*
 * Supplies an AnalyticsListener by pulling a TrackerController and a Gson instance from their
 * providers and handing both to AppModule.provideTrackerListener. The static provide method can be
 * called directly with ready objects; get() is the lazy path that resolves the providers first.
 */
package app.di;

import com.snowplowanalytics.snowplow.controller.TrackerController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.gson.Gson;
import tracking2.AnalyticsListener;

public final class AnalyticsListenerFactory implements Factory<AnalyticsListener> {
  private final AppModule module;

  private final Provider<TrackerController> analyticsClientProvider;

  private final Provider<Gson> jsonConverterProvider;

  public AnalyticsListenerFactory(AppModule module, Provider<TrackerController> analyticsClientProvider,
      Provider<Gson> jsonConverterProvider) {
    this.module = module;
    this.analyticsClientProvider = analyticsClientProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public AnalyticsListener get() {
    // Arguments are resolved in declaration order, tracker first and then Gson; a failure in
    // either stops before the module is called.
    return provide(module, analyticsClientProvider.get(), jsonConverterProvider.get());
  }

  public static AnalyticsListenerFactory create(AppModule module, Provider<TrackerController> analyticsClientProvider,
      Provider<Gson> jsonConverterProvider) {
    return new AnalyticsListenerFactory(module, analyticsClientProvider, jsonConverterProvider);
  }

  public static AnalyticsListener provide(AppModule module, TrackerController analyticsClient,
      Gson jsonConverter) {
    // Null from the module is turned into an immediate exception.
    return Preconditions.checkNotNull(module.provideTrackerListener(analyticsClient, jsonConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
