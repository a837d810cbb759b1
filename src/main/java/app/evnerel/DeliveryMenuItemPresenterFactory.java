/*
 * Dagger factory that assembles the options presenter. Each get() resolves eleven providers and
 * passes their values, with the module, to providePresenter. That method calls
 * DeliveryMenuItemModule.providePresenter and rejects a null result. Providers are held from
 * construction and only queried inside get(), so dependencies are fetched once per presenter
 * built.
 */
package app.evnerel;

import android.content.res.Resources;

import app.analytics2.EcommerceAnalytics;
import app.api.service.CartApiClient;
import app.cart.CartManager;
import app.cart.mapping.CartItemMapper;
import app.logging.RemoteLogger;
import app.order.selection.OrderSelectionManager;
import app.validation.ResponseValidator;
import error.ErrorMessageResolver;
import tracking2.AnalyticsTracker;
import javax.inject.Provider;

public final class DeliveryMenuItemPresenterFactory implements dagger.internal.Factory<DeliveryMenuItemOptionsView> {
    private final DeliveryMenuItemModule module;
    private final Provider<DeliveryMenuItemOptionsListView> viewProvider;
    private final Provider<CartApiClient> navigatorProvider;
    private final Provider<ErrorMessageResolver> analyticsProvider;
    /**
     * Supplies an OrderSelectionManager, the same type that
     * DeliveryMenuItemOptionsInteractorFactory produces.
     */
    private final Provider<OrderSelectionManager> interactorProvider;
    private final Provider<CartItemMapper> optionsRepositoryProvider;
    private final Provider<Resources> resourcesProvider;
    /**
     * Field names here do not follow their types. This one supplies the CartManager,
     * priceFormatterProvider an AnalyticsTracker, optionsProvider a RemoteLogger and
     * userRepositoryProvider a ResponseValidator. Only the order of calls in get() matches them to
     * constructor parameters.
     */
    private final Provider<CartManager> itemProvider;
    private final Provider<AnalyticsTracker> priceFormatterProvider;
    private final Provider<RemoteLogger> optionsProvider;
    private final Provider<ResponseValidator> userRepositoryProvider;
    private final Provider<EcommerceAnalytics> eventBusProvider;

    /**
     * Only stores the providers and resolves nothing, so a failing binding throws only when get()
     * runs.
     */
    public DeliveryMenuItemPresenterFactory(DeliveryMenuItemModule module, Provider<DeliveryMenuItemOptionsListView> viewProvider, Provider<CartApiClient> navigatorProvider, Provider<ErrorMessageResolver> analyticsProvider, Provider<OrderSelectionManager> interactorProvider, Provider<CartItemMapper> optionsRepositoryProvider, Provider<Resources> resourcesProvider, Provider<CartManager> itemProvider, Provider<AnalyticsTracker> priceFormatterProvider, Provider<RemoteLogger> optionsProvider, Provider<ResponseValidator> userRepositoryProvider, Provider<EcommerceAnalytics> eventBusProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.interactorProvider = interactorProvider;
        this.optionsRepositoryProvider = optionsRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.itemProvider = itemProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.optionsProvider = optionsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Static creation entry point for component code; equivalent to calling the constructor.
     */
    public static DeliveryMenuItemPresenterFactory create(DeliveryMenuItemModule module, Provider<DeliveryMenuItemOptionsListView> viewProvider, Provider<CartApiClient> navigatorProvider, Provider<ErrorMessageResolver> analyticsProvider, Provider<OrderSelectionManager> interactorProvider, Provider<CartItemMapper> optionsRepositoryProvider, Provider<Resources> resourcesProvider, Provider<CartManager> itemProvider, Provider<AnalyticsTracker> priceFormatterProvider, Provider<RemoteLogger> optionsProvider, Provider<ResponseValidator> userRepositoryProvider, Provider<EcommerceAnalytics> eventBusProvider) {
        return new DeliveryMenuItemPresenterFactory(module, viewProvider, navigatorProvider, analyticsProvider, interactorProvider, optionsRepositoryProvider, resourcesProvider, itemProvider, priceFormatterProvider, optionsProvider, userRepositoryProvider, eventBusProvider);
    }

    /**
     * Positional parameters must line up with the order of
     * DeliveryMenuItemModule.providePresenter. A null return from the module throws
     * NullPointerException carrying the message instead of reaching the caller.
     */
    public static DeliveryMenuItemOptionsView providePresenter(DeliveryMenuItemModule module, DeliveryMenuItemOptionsListView view, CartApiClient navigator, ErrorMessageResolver analytics, OrderSelectionManager optionsInteractor, CartItemMapper optionsRepository, Resources resources, CartManager cartManager, AnalyticsTracker priceFormatter, RemoteLogger optionsPresenter, ResponseValidator userRepository, EcommerceAnalytics eventBus) {
        return dagger.internal.Preconditions.checkNotNull(module.providePresenter(view, navigator, analytics, optionsInteractor, optionsRepository, resources, cartManager, priceFormatter, optionsPresenter, userRepository, eventBus), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeliveryMenuItemOptionsView get() {
        // Resolves providers left to right in constructor order. Because the module builds with
        // new, each call yields a new presenter with its own DiffResultHandler.
        return providePresenter(module, viewProvider.get(), navigatorProvider.get(), analyticsProvider.get(), interactorProvider.get(), optionsRepositoryProvider.get(), resourcesProvider.get(), itemProvider.get(), priceFormatterProvider.get(), optionsProvider.get(), userRepositoryProvider.get(), eventBusProvider.get());
    }
}
