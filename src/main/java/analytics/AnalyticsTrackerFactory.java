/*
 * Dagger factory that builds a new AnalyticsTracker on each get, resolving the Gson instance and
 * the tracker controller from their providers at that moment.
 */
package analytics;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.snowplowanalytics.snowplow.controller.TrackerController;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    private final Provider<Gson> eventFactoryProvider;

    private final Provider<TrackerController> trackerProvider;

    public AnalyticsTrackerFactory(Provider<Gson> eventFactoryProvider,
            Provider<TrackerController> trackerProvider) {
        this.eventFactoryProvider = eventFactoryProvider;
        this.trackerProvider = trackerProvider;
    }

    public static AnalyticsTrackerFactory create(Provider<Gson> eventFactoryProvider,
            Provider<TrackerController> trackerProvider) {
        return new AnalyticsTrackerFactory(eventFactoryProvider, trackerProvider);
    }

    @Override
    public AnalyticsTracker get() {
        // If the tracker provider returns null, the tracker built here skips all of its tracking
        // calls.
        return new AnalyticsTracker(eventFactoryProvider.get(), trackerProvider.get());
    }
}
