package app.di.rewards;

import android.content.res.Resources;

import jq.c_2;
import app.di.orders.OrderHistoryPresenter;
import zr.a_2;

/**
 * Every get() makes a new RewardsPhoneNumberItem from the current repository, order history
 * presenter and Resources.
 */
public final class RewardsPhoneNumberItemFactory implements c_2<RewardsPhoneNumberItem> {
    private final a_2<RewardsRepository> dependencyProvider;
    private final a_2<OrderHistoryPresenter> handlerProvider;
    private final a_2<Resources> resourcesProvider;

    public RewardsPhoneNumberItemFactory(a_2<RewardsRepository> dependencyProvider,
                                         a_2<OrderHistoryPresenter> handlerProvider,
                                         a_2<Resources> resourcesProvider) {
        this.dependencyProvider = dependencyProvider;
        this.handlerProvider = handlerProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public RewardsPhoneNumberItem get() {
        // The argument order, repository, handler, then Resources, must match the
        // RewardsPhoneNumberItem constructor.
        return new RewardsPhoneNumberItem(dependencyProvider.get(), handlerProvider.get(), resourcesProvider.get());
    }

    public static RewardsPhoneNumberItemFactory create(
            a_2<RewardsRepository> dependencyProvider,
            a_2<OrderHistoryPresenter> handlerProvider,
            a_2<Resources> resourcesProvider) {
        return new RewardsPhoneNumberItemFactory(dependencyProvider, handlerProvider, resourcesProvider);
    }
}
