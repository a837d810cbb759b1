/*
 * Dagger factory that builds a new OrderPlacedPresenterImpl on each get() from four providers: the
 * order-placed view, a DailyEventsView passed as the parent, Android Resources and a RemoteLogger.
 */
package app.di.provider;

import android.content.res.Resources;

import app.dailyevents.DailyEventsView;
import app.logging.RemoteLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemFactory implements Factory<OrderPlacedPresenterImpl> {

    private final Provider<OrderPlacedView> viewProvider;
    private final Provider<DailyEventsView> parentPresenterProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<RemoteLogger> loggerProvider;

    public ItemFactory(Provider<OrderPlacedView> viewProvider,
         Provider<DailyEventsView> parentPresenterProvider,
         Provider<Resources> resourcesProvider,
         Provider<RemoteLogger> loggerProvider) {
        this.viewProvider = viewProvider;
        this.parentPresenterProvider = parentPresenterProvider;
        this.resourcesProvider = resourcesProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public OrderPlacedPresenterImpl get() {
        // Providers are resolved only here, not at construction, so a failing provider surfaces on
        // get(), and separate calls may receive different instances depending on each provider's
        // scoping.
        return new OrderPlacedPresenterImpl(
            viewProvider.get(),
            parentPresenterProvider.get(),
            resourcesProvider.get(),
            loggerProvider.get());
    }

    /**
     * Same as the constructor; the parameter order is view, parent, resources, logger.
     */
    public static ItemFactory create(Provider<OrderPlacedView> viewProvider,
         Provider<DailyEventsView> parentPresenterProvider,
         Provider<Resources> resourcesProvider,
         Provider<RemoteLogger> loggerProvider){
        return new ItemFactory(viewProvider, parentPresenterProvider,resourcesProvider, loggerProvider);
    }
}
