/*
 * Creates a new CartPresenterCard on each get(), pulling every dependency from its own Provider at
 * that moment and passing them to the constructor in a fixed order. Providers are held instead of
 * instances, so what each get() receives depends on each provider: a scoped provider yields one
 * shared object, an unscoped one yields a new object per call. Construction does no work beyond
 * storing the providers, and the static create is the same as calling the constructor.
 */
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

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartPresenterFactory implements Factory<CartPresenterCard> {

    /**
     * Fields, constructor parameters, create parameters and get() arguments all follow one order,
     * the order of CartPresenterCard's constructor. Adding a dependency means adding it at the
     * same position in all four places.
     */
    private final Provider<CartScreen> view;

    /**
     * Two separate API clients, resolved independently, so each can be scoped on its own.
     */
    private final Provider<AddressApiClient> addressApiClient;

    private final Provider<CartApiClient> cartApiClient;

    private final Provider<AnalyticsTracker> analyticsTracker;

    private final Provider<SessionManager> sessionManager;

    private final Provider<CartManager> cartManager;

    private final Provider<RemoteLogger> remoteLogger;

    /**
     * Resources and Context come from separate providers, so they need not come from the same
     * source.
     */
    private final Provider<Resources> resources;

    private final Provider<DropInGateway> dropInGateway;

    private final Provider<PriceFormatter> priceFormatter;

    private final Provider<CurrencyHelper> currencyHelper;

    private final Provider<ErrorMessageResolver> errorMessageResolver;

    private final Provider<SharedPreferencesManager> sharedPreferencesManager;

    private final Provider<CurrencyFormatter> currencyFormatter;

    /**
     * Provided on its own even though Resources is also supplied; both are passed through
     * unchanged.
     */
    private final Provider<Context> context;

    private final Provider<OrderRepository> orderRepository;

    /**
     * The three use case providers are each resolved once per get() and handed over as they are.
     */
    private final Provider<GetFeatureFlagUseCase> getFeatureFlagUseCase;

    private final Provider<GetCardsUseCase> getCardsUseCase;

    private final Provider<CreateCardUseCase> createCardUseCase;

    private final Provider<PaymentContract> paymentContract;

    /**
     * Only stores the providers; nothing is resolved until get(), so constructing this factory
     * never triggers creation of any dependency.
     */
    public CartPresenterFactory(final Provider<CartScreen> view,
                                final Provider<AddressApiClient> addressApiClient,
                                final Provider<CartApiClient> cartApiClient,
                                final Provider<AnalyticsTracker> analyticsTracker,
                                final Provider<SessionManager> sessionManager,
                                final Provider<CartManager> cartManager,
                                final Provider<RemoteLogger> remoteLogger,
                                final Provider<Resources> resources,
                                final Provider<DropInGateway> dropInGateway,
                                final Provider<PriceFormatter> priceFormatter,
                                final Provider<CurrencyHelper> currencyHelper,
                                final Provider<ErrorMessageResolver> errorMessageResolver,
                                final Provider<SharedPreferencesManager> sharedPreferencesManager,
                                final Provider<CurrencyFormatter> currencyFormatter,
                                final Provider<Context> context,
                                final Provider<OrderRepository> orderRepository,
                                final Provider<GetFeatureFlagUseCase> getFeatureFlagUseCase,
                                final Provider<GetCardsUseCase> getCardsUseCase,
                                final Provider<CreateCardUseCase> createCardUseCase,
                                final Provider<PaymentContract> paymentContract) {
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
     * Equivalent to the constructor; the arguments keep the same order.
     */
    public static CartPresenterFactory create(final Provider<CartScreen> view,
                                              final Provider<AddressApiClient> addressApiClient,
                                              final Provider<CartApiClient> cartApiClient,
                                              final Provider<AnalyticsTracker> analyticsTracker,
                                              final Provider<SessionManager> sessionManager,
                                              final Provider<CartManager> cartManager,
                                              final Provider<RemoteLogger> remoteLogger,
                                              final Provider<Resources> resources,
                                              final Provider<DropInGateway> dropInGateway,
                                              final Provider<PriceFormatter> priceFormatter,
                                              final Provider<CurrencyHelper> currencyHelper,
                                              final Provider<ErrorMessageResolver> errorMessageResolver,
                                              final Provider<SharedPreferencesManager> sharedPreferencesManager,
                                              final Provider<CurrencyFormatter> currencyFormatter,
                                              final Provider<Context> context,
                                              final Provider<OrderRepository> orderRepository,
                                              final Provider<GetFeatureFlagUseCase> getFeatureFlagUseCase,
                                              final Provider<GetCardsUseCase> getCardsUseCase,
                                              final Provider<CreateCardUseCase> createCardUseCase,
                                              final Provider<PaymentContract> paymentContract) {
        // The argument order must match the constructor parameters exactly, because several share
        // assignable types only by position; a swap of two Provider parameters of the same type
        // would compile and wire the wrong objects.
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

    /**
     * Each call builds a fresh presenter; nothing here caches the result.
     */
    @Override
    public CartPresenterCard get() {
        // Every provider's get() runs in argument order before the constructor, so an exception
        // from any provider aborts creation with no presenter made.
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
