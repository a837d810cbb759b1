/*
 * Dagger factory that builds a new RewardsPhoneNumberItem on each get call from a
 * RewardsPhoneNumberView, an OrderHistoryPresenter and Resources, each read from its provider at
 * that moment and passed in that order. The constructor and create only store the providers, so
 * nothing is resolved until get runs. Its product type is what RewardsPhoneNumberPresenterProvider
 * expects from its item provider.
 */
package app.di.rewards;

import android.content.res.Resources;

import dagger.internal.Factory;
import app.di.orders.OrderHistoryPresenter;
import javax.inject.Provider;

public final class RewardsPhoneNumberItemFactory implements Factory<RewardsPhoneNumberItem> {
    private final Provider<RewardsPhoneNumberView> viewProvider;
    private final Provider<OrderHistoryPresenter> handlerProvider;
    private final Provider<Resources> resourcesProvider;

    public RewardsPhoneNumberItemFactory(Provider<RewardsPhoneNumberView> viewProvider,
                                         Provider<OrderHistoryPresenter> handlerProvider,
                                         Provider<Resources> resourcesProvider) {
        this.viewProvider = viewProvider;
        this.handlerProvider = handlerProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public RewardsPhoneNumberItem get() {
        return new RewardsPhoneNumberItem(viewProvider.get(), handlerProvider.get(), resourcesProvider.get());
    }

    public static RewardsPhoneNumberItemFactory create(
            Provider<RewardsPhoneNumberView> viewProvider,
            Provider<OrderHistoryPresenter> handlerProvider,
            Provider<Resources> resourcesProvider) {
        return new RewardsPhoneNumberItemFactory(viewProvider, handlerProvider, resourcesProvider);
    }
}
