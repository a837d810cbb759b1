/*
 * Wraps an already constructed TortaTecPresenterFactory module and eighteen providers. On every
 * get(), it resolves all of them before asking the module for a TortaTecView. The module decides
 * which presenter is returned; this class only gathers the arguments and rejects a null result.
 * The returned TortaTecView is the type TortaTecFragmentInjector.injectCallbacks stores on the
 * fragment. Nothing is cached, so each get() yields whatever the module's createPresenter returns
 * for the current provider values.
 */
package app.di.tortatec;

import android.content.res.Resources;

import app.analytics2.EcommerceAnalytics;
import app.api2.CartApi;
import app.config.remote.RemoteConfig;
import app.coupons.CouponsView;
import app.coupons2.CouponManager;
import app.datetime2.DateFormatter;
import app.logging.RemoteLogger;
import app.mobileorder.request.MobileOrderDataSource;
import app.money.CurrencyFormatter;
import app.order.session.SessionManager;
import app.payment.dropin.DropInGateway;
import app.payment2.CreditCardsViewModel;
import app.sharedpreferences.SharedPreferencesManager;
import app.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tortatec.mapping.CheckoutItemsMapper;
import tracking2.AnalyticsTracker;

/**
 * Supplies TortaTecView by calling createPresenter on TortaTecPresenterFactory with eighteen
 * dependencies, each named after the createPresenter parameter it feeds.
 */
public final class TortaTecPresenterFactory2 implements Factory<TortaTecView> {
    /**
     * A plain instance rather than a Provider, fixed at construction and shared by every get().
     */
    private final TortaTecPresenterFactory module;

    /**
     * Supplies the PopupMenuView passed as createPresenter's first argument.
     */
    private final Provider<PopupMenuView> view;

    private final Provider<CouponsView> parentPresenter;

    private final Provider<CartApi> tortaTecManager;

    /**
     * CheckoutItemsMapper is the binding that CartProviderFactory produces from a
     * TortaTecCheckoutMapper.
     */
    private final Provider<CheckoutItemsMapper> tortaTecModelMapper;

    /**
     * Yields app.mobileorder.request.MobileOrderDataSource, a type distinct from the
     * MobileOrdersDataSource that ClientProviderFactory binds. Passing one where the other is
     * expected will not compile.
     */
    private final Provider<MobileOrderDataSource> mobileOrderManager;

    /**
     * priceManager yields a CurrencyFormatter and creditCardManager a CreditCardsViewModel. Each
     * field is typed by what it yields, whatever its name says.
     */
    private final Provider<CurrencyFormatter> priceManager;

    private final Provider<CreditCardsViewModel> creditCardManager;

    /**
     * braintreeManager yields a DropInGateway, and dateTimeFormatManager a DateFormatter.
     */
    private final Provider<DropInGateway> braintreeManager;

    private final Provider<DateFormatter> dateTimeFormatManager;

    private final Provider<CouponManager> couponsDataManager;

    /**
     * The only Android framework type among the dependencies. Resources is fetched from its
     * provider at each get(), like the others.
     */
    private final Provider<Resources> resources;

    private final Provider<AnalyticsTracker> trackingManager;

    private final Provider<RemoteLogger> pelteriaLogger;

    private final Provider<SharedPreferencesManager> sharedPreferencesManager;

    private final Provider<SessionManager> accountManager;

    private final Provider<UserRepository> userManager;

    /**
     * remoteManager yields a RemoteConfig, read at get() time rather than at construction.
     */
    private final Provider<RemoteConfig> remoteManager;

    private final Provider<EcommerceAnalytics> firebaseAnalyticsManager;

    /**
     * The eighteen dependencies keep one order in the constructor, create, the static
     * createPresenter and the module's createPresenter call. Every type differs, so a swap fails
     * to compile, but a new dependency must take the same position in all four.
     */
    public TortaTecPresenterFactory2(TortaTecPresenterFactory module,
            Provider<PopupMenuView> view, Provider<CouponsView> parentPresenter,
            Provider<CartApi> tortaTecManager, Provider<CheckoutItemsMapper> tortaTecModelMapper,
            Provider<MobileOrderDataSource> mobileOrderManager,
            Provider<CurrencyFormatter> priceManager,
            Provider<CreditCardsViewModel> creditCardManager,
            Provider<DropInGateway> braintreeManager, Provider<DateFormatter> dateTimeFormatManager,
            Provider<CouponManager> couponsDataManager, Provider<Resources> resources,
            Provider<AnalyticsTracker> trackingManager, Provider<RemoteLogger> pelteriaLogger,
            Provider<SharedPreferencesManager> sharedPreferencesManager,
            Provider<SessionManager> accountManager,
            Provider<UserRepository> userManager, Provider<RemoteConfig> remoteManager,
            Provider<EcommerceAnalytics> firebaseAnalyticsManager) {
        // Stores the module and providers only. No provider is resolved and nothing is
        // null-checked, so a null provider surfaces as NullPointerException on the first get().
        this.module = module;
        this.view = view;
        this.parentPresenter = parentPresenter;
        this.tortaTecManager = tortaTecManager;
        this.tortaTecModelMapper = tortaTecModelMapper;
        this.mobileOrderManager = mobileOrderManager;
        this.priceManager = priceManager;
        this.creditCardManager = creditCardManager;
        this.braintreeManager = braintreeManager;
        this.dateTimeFormatManager = dateTimeFormatManager;
        this.couponsDataManager = couponsDataManager;
        this.resources = resources;
        this.trackingManager = trackingManager;
        this.pelteriaLogger = pelteriaLogger;
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.accountManager = accountManager;
        this.userManager = userManager;
        this.remoteManager = remoteManager;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }

    /**
     * A static entry point equivalent to the constructor, adding no checks or caching.
     */
    public static TortaTecPresenterFactory2 create(TortaTecPresenterFactory module,
            Provider<PopupMenuView> view, Provider<CouponsView> parentPresenter,
            Provider<CartApi> tortaTecManager, Provider<CheckoutItemsMapper> tortaTecModelMapper,
            Provider<MobileOrderDataSource> mobileOrderManager,
            Provider<CurrencyFormatter> priceManager,
            Provider<CreditCardsViewModel> creditCardManager,
            Provider<DropInGateway> braintreeManager, Provider<DateFormatter> dateTimeFormatManager,
            Provider<CouponManager> couponsDataManager, Provider<Resources> resources,
            Provider<AnalyticsTracker> trackingManager, Provider<RemoteLogger> pelteriaLogger,
            Provider<SharedPreferencesManager> sharedPreferencesManager,
            Provider<SessionManager> accountManager,
            Provider<UserRepository> userManager, Provider<RemoteConfig> remoteManager,
            Provider<EcommerceAnalytics> firebaseAnalyticsManager) {
        return new TortaTecPresenterFactory2(module, view, parentPresenter, tortaTecManager, tortaTecModelMapper, mobileOrderManager, priceManager, creditCardManager, braintreeManager, dateTimeFormatManager, couponsDataManager, resources, trackingManager, pelteriaLogger, sharedPreferencesManager, accountManager, userManager, remoteManager, firebaseAnalyticsManager);
    }

    /**
     * A static form callable with an explicit module and values, bypassing the providers entirely.
     */
    public static TortaTecView createPresenter(TortaTecPresenterFactory instance,
            PopupMenuView view, CouponsView parentPresenter, CartApi tortaTecManager,
            CheckoutItemsMapper tortaTecModelMapper, MobileOrderDataSource mobileOrderManager,
            CurrencyFormatter priceManager, CreditCardsViewModel creditCardManager,
            DropInGateway braintreeManager, DateFormatter dateTimeFormatManager,
            CouponManager couponsDataManager, Resources resources, AnalyticsTracker trackingManager,
            RemoteLogger pelteriaLogger, SharedPreferencesManager sharedPreferencesManager,
            SessionManager accountManager, UserRepository userManager,
            RemoteConfig remoteManager, EcommerceAnalytics firebaseAnalyticsManager) {
        // Every argument is forwarded unchanged in declaration order. checkNotNull throws
        // NullPointerException carrying the message shown if the module returns null.
        return Preconditions.checkNotNull(instance.createPresenter(view, parentPresenter, tortaTecManager, tortaTecModelMapper, mobileOrderManager, priceManager, creditCardManager, braintreeManager, dateTimeFormatManager, couponsDataManager, resources, trackingManager, pelteriaLogger, sharedPreferencesManager, accountManager, userManager, remoteManager, firebaseAnalyticsManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TortaTecView get() {
        // All eighteen providers are resolved eagerly, left to right, before the module is called.
        // If any get() throws, the module never runs and the exception propagates. Example:
        // userManager is the sixteenth argument, so if its provider fails, fifteen providers have
        // already been resolved and the three after it are never asked.
        return createPresenter(module, view.get(), parentPresenter.get(), tortaTecManager.get(), tortaTecModelMapper.get(), mobileOrderManager.get(), priceManager.get(), creditCardManager.get(), braintreeManager.get(), dateTimeFormatManager.get(), couponsDataManager.get(), resources.get(), trackingManager.get(), pelteriaLogger.get(), sharedPreferencesManager.get(), accountManager.get(), userManager.get(), remoteManager.get(), firebaseAnalyticsManager.get());
    }
}
