package app.di.provider;

import android.content.res.Resources;

import app.dailyevents.DailyEventsView;
import app.logging.RemoteLogger;
import inject.InstanceFactory;
import provision.InstanceProvider;

/**
 * Builds OrderPlacedPresenterImpl and asks all four providers again on every get().
 */
public final class ItemFactory implements InstanceFactory<OrderPlacedPresenterImpl> {

    private final InstanceProvider<OrderPlacedView> viewProvider;
    private final InstanceProvider<DailyEventsView> parentPresenterProvider;
    private final InstanceProvider<Resources> resourcesProvider;
    private final InstanceProvider<RemoteLogger> loggerProvider;

    /**
     * The fields keep the constructor's parameter order. get() relies on that order when it builds
     * the impl.
     */
    public ItemFactory(InstanceProvider<OrderPlacedView> viewProvider,
         InstanceProvider<DailyEventsView> parentPresenterProvider,
         InstanceProvider<Resources> resourcesProvider,
         InstanceProvider<RemoteLogger> loggerProvider) {
        this.viewProvider = viewProvider;
        this.parentPresenterProvider = parentPresenterProvider;
        this.resourcesProvider = resourcesProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public OrderPlacedPresenterImpl get() {
        // Positional arguments. Their order must match the OrderPlacedPresenterImpl constructor.
        return new OrderPlacedPresenterImpl(
            viewProvider.get(),
            parentPresenterProvider.get(),
            resourcesProvider.get(),
            loggerProvider.get());
    }

    /**
     * Keeps the same parameter order as the constructor.
     */
    public static ItemFactory create(InstanceProvider<OrderPlacedView> viewProvider,
         InstanceProvider<DailyEventsView> parentPresenterProvider,
         InstanceProvider<Resources> resourcesProvider,
         InstanceProvider<RemoteLogger> loggerProvider){
        return new ItemFactory(viewProvider, parentPresenterProvider,resourcesProvider, loggerProvider);
    }
}
