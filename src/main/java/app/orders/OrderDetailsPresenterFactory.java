package app.orders;

import android.content.res.Resources;

import app.cart.di.OrderDetailsMapper2;
import app.cart.di.OrderDetailsMapper;
import app.presenter.CancelMobileOrderUseCase;
import app.analytics2.EcommerceAnalytics;
import app.api2.CartApi;
import app.context.ShareIntentFactory;
import app.logging.RemoteLogger;
import app.sharedpreferences.SharedPreferencesManager;
import com.qualafen.pelteria.data.api.graph_ql.service.get_order_details.GetOrderDetailsGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details.IMobileOrderDetailsGraphQLService;
import dagger.internal.Factory;
import device.info.DeviceInfoProvider;
import error.ErrorMessageResolver;
import javax.inject.Provider;
import tracking2.AnalyticsTracker;

/**
 * Builds OrderDetailsPresenter from fifteen providers. Several field and parameter names do not
 * match their types, so go by the declared type to see what each provider supplies.
 */
public final class OrderDetailsPresenterFactory implements Factory<OrderDetailsPresenter> {
    /**
     * Holds the MiriVanCompletionView, the presenter's first constructor argument.
     */
    private final Provider<MiriVanCompletionView> presenterProvider;

    private final Provider<GetOrderDetailsGraphQLService> orderDetailsServiceProvider;

    private final Provider<IMobileOrderDetailsGraphQLService> mobileOrderDetailsServiceProvider;

    private final Provider<OrderDetailsMapper2> orderDataSourceProvider;

    private final Provider<OrderDetailsMapper> orderRepositoryProvider;

    /**
     * Holds an ErrorMessageResolver.
     */
    private final Provider<ErrorMessageResolver> cartProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Holds a DeviceInfoProvider.
     */
    private final Provider<DeviceInfoProvider> analyticsProvider;

    /**
     * Holds a ShareIntentFactory.
     */
    private final Provider<ShareIntentFactory> preferencesProvider;

    /**
     * Holds an AnalyticsTracker.
     */
    private final Provider<AnalyticsTracker> priceFormatterProvider;

    /**
     * Holds a RemoteLogger.
     */
    private final Provider<RemoteLogger> userProvider;

    /**
     * Holds a CartApi.
     */
    private final Provider<CartApi> featureFlagsProvider;

    /**
     * Holds EcommerceAnalytics.
     */
    private final Provider<EcommerceAnalytics> networkProvider;

    /**
     * Holds a CancelMobileOrderUseCase.
     */
    private final Provider<CancelMobileOrderUseCase> loggerProvider;

    private final Provider<SharedPreferencesManager> settingsProvider;

    /**
     * Parameters are stored position by position into the fields; the order here, in create and in
     * get() must stay the same, since a swap between two providers of one type would compile.
     */
    public OrderDetailsPresenterFactory(Provider<MiriVanCompletionView> providePresenterProvider,
                                        Provider<GetOrderDetailsGraphQLService> permissionsManagerProvider, Provider<IMobileOrderDetailsGraphQLService> appProvider,
                                        Provider<OrderDetailsMapper2> postDataSourceProvider,
                                        Provider<OrderDetailsMapper> orderRepositoryProvider, Provider<ErrorMessageResolver> cartProvider,
                                        Provider<Resources> resourcesProvider, Provider<DeviceInfoProvider> analyticsProvider,
                                        Provider<ShareIntentFactory> preferencesProvider, Provider<AnalyticsTracker> priceFormatterProvider,
                                        Provider<RemoteLogger> userProvider, Provider<CartApi> featureFlagsProvider,
                                        Provider<EcommerceAnalytics> networkProvider, Provider<CancelMobileOrderUseCase> loggerProvider,
                                        Provider<SharedPreferencesManager> settingsProvider) {
        this.presenterProvider = providePresenterProvider;
        this.orderDetailsServiceProvider = permissionsManagerProvider;
        this.mobileOrderDetailsServiceProvider = appProvider;
        this.orderDataSourceProvider = postDataSourceProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.cartProvider = cartProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.userProvider = userProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.networkProvider = networkProvider;
        this.loggerProvider = loggerProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Queries every provider once per call, in field order, so each presenter gets whatever
     * instance each provider returns at that moment.
     */
    @Override
    public OrderDetailsPresenter get() {
        return new OrderDetailsPresenter(presenterProvider.get(), orderDetailsServiceProvider.get(), mobileOrderDetailsServiceProvider.get(), orderDataSourceProvider.get(), orderRepositoryProvider.get(), cartProvider.get(), resourcesProvider.get(), analyticsProvider.get(), preferencesProvider.get(), priceFormatterProvider.get(), userProvider.get(), featureFlagsProvider.get(), networkProvider.get(), loggerProvider.get(), settingsProvider.get());
    }

    /**
     * Takes the same fifteen providers in constructor order and resolves none of them until get().
     */
    public static OrderDetailsPresenterFactory create(Provider<MiriVanCompletionView> providePresenterProvider,
                                                      Provider<GetOrderDetailsGraphQLService> permissionsManagerProvider, Provider<IMobileOrderDetailsGraphQLService> appProvider,
                                                      Provider<OrderDetailsMapper2> postDataSourceProvider,
                                                      Provider<OrderDetailsMapper> orderRepositoryProvider, Provider<ErrorMessageResolver> cartProvider,
                                                      Provider<Resources> resourcesProvider, Provider<DeviceInfoProvider> analyticsProvider,
                                                      Provider<ShareIntentFactory> preferencesProvider, Provider<AnalyticsTracker> priceFormatterProvider,
                                                      Provider<RemoteLogger> userProvider, Provider<CartApi> featureFlagsProvider,
                                                      Provider<EcommerceAnalytics> networkProvider, Provider<CancelMobileOrderUseCase> loggerProvider,
                                                      Provider<SharedPreferencesManager> settingsProvider) {
        return new OrderDetailsPresenterFactory(providePresenterProvider, permissionsManagerProvider, appProvider, postDataSourceProvider, orderRepositoryProvider, cartProvider, resourcesProvider, analyticsProvider, preferencesProvider, priceFormatterProvider, userProvider, featureFlagsProvider, networkProvider, loggerProvider, settingsProvider);
    }
}
