/*
 * Dagger factory that builds a new CreditCardPresenter on each get() from the card API, remote
 * logger and analytics tracker providers. Each call returns a separate presenter, so callbacks
 * registered on one instance are not seen by another.
 */
package app.payment2;

import app.api.service.CardApiService;
import app.logging.RemoteLogger;
import tracking2.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardPresenterFactory implements Factory<CreditCardPresenter> {
    private final Provider<CardApiService> apiProvider;

    private final Provider<RemoteLogger> loggerProvider;

    private final Provider<AnalyticsTracker> trackerProvider;

    public CreditCardPresenterFactory(Provider<CardApiService> apiProvider,
            Provider<RemoteLogger> loggerProvider, Provider<AnalyticsTracker> trackerProvider) {
        this.apiProvider = apiProvider;
        this.loggerProvider = loggerProvider;
        this.trackerProvider = trackerProvider;
    }

    public static CreditCardPresenterFactory create(Provider<CardApiService> apiProvider,
            Provider<RemoteLogger> loggerProvider, Provider<AnalyticsTracker> trackerProvider) {
        return new CreditCardPresenterFactory(apiProvider, loggerProvider, trackerProvider);
    }

    @Override
    public CreditCardPresenter get() {
        // Provider values go in constructor order: API, logger, tracker.
        return new CreditCardPresenter(apiProvider.get(), loggerProvider.get(), trackerProvider.get());
    }
}
