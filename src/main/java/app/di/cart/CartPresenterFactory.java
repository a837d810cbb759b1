package app.di.cart;

import android.content.Context;
import android.content.res.Resources;

import app.api.service.AddressApiClient;
import app.api.service.CartApiClient;
import app.cards2.CreateCardUseCase;
import app.cards2.GetCardsUseCase;
import app.cards2.GetFeatureFlagUseCase;
import app.cart.CartManager;
import app.logging.RemoteLogger;
import app.money.CurrencyFormatter;
import app.payment.dropin.DropInGateway;
import app.payment2.PaymentContract;
import app.sharedpreferences.SharedPreferencesManager;
import error.ErrorMessageResolver;
import formatting.CurrencyHelper;
import formatting.PriceFormatter;
import order.OrderRepository;
import session.SessionManager;
import tracking2.AnalyticsTracker;

import jq.c_2;
import zr.a_2;

/**
 * Builds a new CartPresenterCard on every get call from twenty providers. No instance is kept, so
 * two calls give two separate presenters. Any sharing happens only where a provider itself returns
 * the same dependency.
 */
public final class CartPresenterFactory implements c_2<CartPresenterCard> {

    /**
     * Each field holds a provider rather than the dependency itself. Nothing is fetched at
     * construction, so building this factory has no side effects and cannot fail on a missing
     * dependency.
     */
    private final a_2<CartScreen> view;

    private final a_2<AddressApiClient> addressApiClient;

    private final a_2<CartApiClient> cartApiClient;

    private final a_2<AnalyticsTracker> analyticsTracker;

    private final a_2<SessionManager> sessionManager;

    private final a_2<CartManager> cartManager;

    private final a_2<RemoteLogger> remoteLogger;

    private final a_2<Resources> resources;

    private final a_2<DropInGateway> dropInGateway;

    private final a_2<PriceFormatter> priceFormatter;

    private final a_2<CurrencyHelper> currencyHelper;

    private final a_2<ErrorMessageResolver> errorMessageResolver;

    private final a_2<SharedPreferencesManager> sharedPreferencesManager;

    private final a_2<CurrencyFormatter> currencyFormatter;

    private final a_2<Context> context;

    private final a_2<OrderRepository> orderRepository;

    private final a_2<GetFeatureFlagUseCase> getFeatureFlagUseCase;

    private final a_2<GetCardsUseCase> getCardsUseCase;

    private final a_2<CreateCardUseCase> createCardUseCase;

    private final a_2<PaymentContract> paymentContract;

    /**
     * Parameter order here, in create and in get must stay identical, because get passes the
     * values by position to the CartPresenterCard constructor. Adding a dependency means adding a
     * field, a parameter here and in create, and an argument in get, all in the same position.
     */
    public CartPresenterFactory(final a_2<CartScreen> view,
                                final a_2<AddressApiClient> addressApiClient,
                                final a_2<CartApiClient> cartApiClient,
                                final a_2<AnalyticsTracker> analyticsTracker,
                                final a_2<SessionManager> sessionManager,
                                final a_2<CartManager> cartManager,
                                final a_2<RemoteLogger> remoteLogger,
                                final a_2<Resources> resources,
                                final a_2<DropInGateway> dropInGateway,
                                final a_2<PriceFormatter> priceFormatter,
                                final a_2<CurrencyHelper> currencyHelper,
                                final a_2<ErrorMessageResolver> errorMessageResolver,
                                final a_2<SharedPreferencesManager> sharedPreferencesManager,
                                final a_2<CurrencyFormatter> currencyFormatter,
                                final a_2<Context> context,
                                final a_2<OrderRepository> orderRepository,
                                final a_2<GetFeatureFlagUseCase> getFeatureFlagUseCase,
                                final a_2<GetCardsUseCase> getCardsUseCase,
                                final a_2<CreateCardUseCase> createCardUseCase,
                                final a_2<PaymentContract> paymentContract) {
        this.view = view;
        this.addressApiClient = addressApiClient;
        this.cartApiClient = cartApiClient;
        this.analyticsTracker = analyticsTracker;
        this.sessionManager = sessionManager;
        this.cartManager = cartManager;
        this.remoteLogger = remoteLogger;
        this.resources = resources;
        this.dropInGateway = dropInGateway;
        this.priceFormatter = priceFormatter;
        this.currencyHelper = currencyHelper;
        this.errorMessageResolver = errorMessageResolver;
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.currencyFormatter = currencyFormatter;
        this.context = context;
        this.orderRepository = orderRepository;
        this.getFeatureFlagUseCase = getFeatureFlagUseCase;
        this.getCardsUseCase = getCardsUseCase;
        this.createCardUseCase = createCardUseCase;
        this.paymentContract = paymentContract;
    }

    /**
     * Static entry point equivalent to the constructor. It takes the same twenty providers in the
     * same order.
     */
    public static CartPresenterFactory create(final a_2<CartScreen> view,
                                              final a_2<AddressApiClient> addressApiClient,
                                              final a_2<CartApiClient> cartApiClient,
                                              final a_2<AnalyticsTracker> analyticsTracker,
                                              final a_2<SessionManager> sessionManager,
                                              final a_2<CartManager> cartManager,
                                              final a_2<RemoteLogger> remoteLogger,
                                              final a_2<Resources> resources,
                                              final a_2<DropInGateway> dropInGateway,
                                              final a_2<PriceFormatter> priceFormatter,
                                              final a_2<CurrencyHelper> currencyHelper,
                                              final a_2<ErrorMessageResolver> errorMessageResolver,
                                              final a_2<SharedPreferencesManager> sharedPreferencesManager,
                                              final a_2<CurrencyFormatter> currencyFormatter,
                                              final a_2<Context> context,
                                              final a_2<OrderRepository> orderRepository,
                                              final a_2<GetFeatureFlagUseCase> getFeatureFlagUseCase,
                                              final a_2<GetCardsUseCase> getCardsUseCase,
                                              final a_2<CreateCardUseCase> createCardUseCase,
                                              final a_2<PaymentContract> paymentContract) {
        return new CartPresenterFactory(view,
                addressApiClient,
                cartApiClient,
                analyticsTracker,
                sessionManager,
                cartManager,
                remoteLogger,
                resources,
                dropInGateway,
                priceFormatter,
                currencyHelper,
                errorMessageResolver,
                sharedPreferencesManager,
                currencyFormatter,
                context,
                orderRepository,
                getFeatureFlagUseCase,
                getCardsUseCase,
                createCardUseCase,
                paymentContract);
    }

    @Override
    public CartPresenterCard get() {
        // Every provider's get runs here in field order, on each call. If any of them throws, no
        // presenter is built and the error reaches the caller. The view comes first, so a
        // CartScreen must already be available when the presenter is requested.
        return new CartPresenterCard(view.get(),
                addressApiClient.get(),
                cartApiClient.get(),
                analyticsTracker.get(),
                sessionManager.get(),
                cartManager.get(),
                remoteLogger.get(),
                resources.get(),
                dropInGateway.get(),
                priceFormatter.get(),
                currencyHelper.get(),
                errorMessageResolver.get(),
                sharedPreferencesManager.get(),
                currencyFormatter.get(),
                context.get(),
                orderRepository.get(),
                getFeatureFlagUseCase.get(),
                getCardsUseCase.get(),
                createCardUseCase.get(),
                paymentContract.get());
    }
}
