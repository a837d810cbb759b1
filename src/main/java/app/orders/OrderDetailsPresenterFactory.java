/*
 * Dagger factory that creates OrderDetailsPresenter, the object that OrderModule also exposes as
 * the OrderDetailsView. The constructor and create only store the providers, and each get resolves
 * every provider once and passes the results by position to a new presenter. Whether two
 * presenters share a dependency depends on that provider's scope, not on this class.
 */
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
 * Builds OrderDetailsPresenter from fifteen providers.
 */
public final class OrderDetailsPresenterFactory implements Factory<OrderDetailsPresenter> {
    /**
     * Supplies argument 1, the MiriVanCompletionView that the presenter calls back into.
     */
    private final Provider<MiriVanCompletionView> viewProvider;

    /**
     * Supplies argument 2, a GetOrderDetailsGraphQLService.
     */
    private final Provider<GetOrderDetailsGraphQLService> getOrderDetailsGraphQLServiceProvider;

    /**
     * Supplies argument 3; only the IMobileOrderDetailsGraphQLService interface is required, so
     * any implementation bound to it is accepted.
     */
    private final Provider<IMobileOrderDetailsGraphQLService> mobileOrderDetailsGraphQLServiceProvider;

    /**
     * Supplies argument 4, an OrderDetailsMapper2, which is a separate type from the
     * OrderDetailsMapper in argument 5.
     */
    private final Provider<OrderDetailsMapper2> orderDetailsModelMapperProvider;

    /**
     * Supplies argument 5; OrderModule's provideOrderRepository binds OrderDetailsMapper to
     * DefaultOrderDetailsMapper, the value OrderRepositoryProvider returns.
     */
    private final Provider<OrderDetailsMapper> mobileOrderDetailsModelMapperProvider;

    /**
     * Supplies argument 6, an ErrorMessageResolver.
     */
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

    /**
     * Supplies argument 7, Android Resources; RestaurantPresenterFactory and PriceLabelFactory
     * also take a provider of this type.
     */
    private final Provider<Resources> resourcesProvider;

    /**
     * Supplies argument 8, a DeviceInfoProvider.
     */
    private final Provider<DeviceInfoProvider> deviceInfoManagerProvider;

    /**
     * Supplies argument 9, a ShareIntentFactory.
     */
    private final Provider<ShareIntentFactory> shareManagerProvider;

    /**
     * Supplies argument 10, an AnalyticsTracker.
     */
    private final Provider<AnalyticsTracker> trackingManagerProvider;

    /**
     * Supplies argument 11, a RemoteLogger.
     */
    private final Provider<RemoteLogger> pelteriaLoggerProvider;

    /**
     * Supplies argument 12, a CartApi.
     */
    private final Provider<CartApi> tortaTecManagerProvider;

    /**
     * Supplies argument 13, an EcommerceAnalytics.
     */
    private final Provider<EcommerceAnalytics> firebaseAnalyticsManagerProvider;

    /**
     * Supplies argument 14, a CancelMobileOrderUseCase.
     */
    private final Provider<CancelMobileOrderUseCase> cancelMobileOrderUseCaseProvider;

    /**
     * Supplies argument 15, the last one, a SharedPreferencesManager.
     */
    private final Provider<SharedPreferencesManager> preferencesManagerProvider;

    /**
     * Parameters arrive in the same order as the fields and as the presenter's constructor
     * arguments; the constructor only assigns them, so building the factory calls no provider.
     */
    public OrderDetailsPresenterFactory(Provider<MiriVanCompletionView> viewProvider,
                                        Provider<GetOrderDetailsGraphQLService> getOrderDetailsGraphQLServiceProvider, Provider<IMobileOrderDetailsGraphQLService> mobileOrderDetailsGraphQLServiceProvider,
                                        Provider<OrderDetailsMapper2> orderDetailsModelMapperProvider,
                                        Provider<OrderDetailsMapper> mobileOrderDetailsModelMapperProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                        Provider<Resources> resourcesProvider, Provider<DeviceInfoProvider> deviceInfoManagerProvider,
                                        Provider<ShareIntentFactory> shareManagerProvider, Provider<AnalyticsTracker> trackingManagerProvider,
                                        Provider<RemoteLogger> pelteriaLoggerProvider, Provider<CartApi> tortaTecManagerProvider,
                                        Provider<EcommerceAnalytics> firebaseAnalyticsManagerProvider, Provider<CancelMobileOrderUseCase> cancelMobileOrderUseCaseProvider,
                                        Provider<SharedPreferencesManager> preferencesManagerProvider) {
        // Each field is final and assigned exactly once, so every get on this factory draws from
        // the same fifteen providers.
        this.viewProvider = viewProvider;
        this.getOrderDetailsGraphQLServiceProvider = getOrderDetailsGraphQLServiceProvider;
        this.mobileOrderDetailsGraphQLServiceProvider = mobileOrderDetailsGraphQLServiceProvider;
        this.orderDetailsModelMapperProvider = orderDetailsModelMapperProvider;
        this.mobileOrderDetailsModelMapperProvider = mobileOrderDetailsModelMapperProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
        this.resourcesProvider = resourcesProvider;
        this.deviceInfoManagerProvider = deviceInfoManagerProvider;
        this.shareManagerProvider = shareManagerProvider;
        this.trackingManagerProvider = trackingManagerProvider;
        this.pelteriaLoggerProvider = pelteriaLoggerProvider;
        this.tortaTecManagerProvider = tortaTecManagerProvider;
        this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
        this.cancelMobileOrderUseCaseProvider = cancelMobileOrderUseCaseProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    @Override
    public OrderDetailsPresenter get() {
        // Calls each provider's get in field order, so any work a provider does while creating its
        // value runs in that sequence. A new presenter is returned per call, and if a provider
        // throws, creation stops before the presenter constructor runs.
        return new OrderDetailsPresenter(viewProvider.get(), getOrderDetailsGraphQLServiceProvider.get(), mobileOrderDetailsGraphQLServiceProvider.get(), orderDetailsModelMapperProvider.get(), mobileOrderDetailsModelMapperProvider.get(), errorMessageResolverProvider.get(), resourcesProvider.get(), deviceInfoManagerProvider.get(), shareManagerProvider.get(), trackingManagerProvider.get(), pelteriaLoggerProvider.get(), tortaTecManagerProvider.get(), firebaseAnalyticsManagerProvider.get(), cancelMobileOrderUseCaseProvider.get(), preferencesManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same fifteen providers in the same order.
     */
    public static OrderDetailsPresenterFactory create(Provider<MiriVanCompletionView> viewProvider,
                                                      Provider<GetOrderDetailsGraphQLService> getOrderDetailsGraphQLServiceProvider, Provider<IMobileOrderDetailsGraphQLService> mobileOrderDetailsGraphQLServiceProvider,
                                                      Provider<OrderDetailsMapper2> orderDetailsModelMapperProvider,
                                                      Provider<OrderDetailsMapper> mobileOrderDetailsModelMapperProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                                      Provider<Resources> resourcesProvider, Provider<DeviceInfoProvider> deviceInfoManagerProvider,
                                                      Provider<ShareIntentFactory> shareManagerProvider, Provider<AnalyticsTracker> trackingManagerProvider,
                                                      Provider<RemoteLogger> pelteriaLoggerProvider, Provider<CartApi> tortaTecManagerProvider,
                                                      Provider<EcommerceAnalytics> firebaseAnalyticsManagerProvider, Provider<CancelMobileOrderUseCase> cancelMobileOrderUseCaseProvider,
                                                      Provider<SharedPreferencesManager> preferencesManagerProvider) {
        return new OrderDetailsPresenterFactory(viewProvider, getOrderDetailsGraphQLServiceProvider, mobileOrderDetailsGraphQLServiceProvider, orderDetailsModelMapperProvider, mobileOrderDetailsModelMapperProvider, errorMessageResolverProvider, resourcesProvider, deviceInfoManagerProvider, shareManagerProvider, trackingManagerProvider, pelteriaLoggerProvider, tortaTecManagerProvider, firebaseAnalyticsManagerProvider, cancelMobileOrderUseCaseProvider, preferencesManagerProvider);
    }
}
