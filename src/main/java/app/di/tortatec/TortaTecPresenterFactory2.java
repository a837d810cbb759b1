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
 * dependencies. Names do not describe the types: clock holds AnalyticsTracker, formatter holds
 * RemoteLogger, analytics holds SharedPreferencesManager, tracker holds SessionManager, logger
 * holds UserRepository, settings holds RemoteConfig and featureFlags holds EcommerceAnalytics.
 * Rely on the type when wiring.
 */
public final class TortaTecPresenterFactory2 implements Factory<TortaTecView> {
    private final TortaTecPresenterFactory module;

    private final Provider<PopupMenuView> orderService;

    private final Provider<CouponsView> userService;

    private final Provider<CartApi> paymentService;

    private final Provider<CheckoutItemsMapper> cartProvider;

    private final Provider<MobileOrderDataSource> addressRepository;

    private final Provider<CurrencyFormatter> promoRepository;

    private final Provider<CreditCardsViewModel> menuRepository;

    private final Provider<DropInGateway> loyaltyRepository;

    private final Provider<DateFormatter> couponRepository;

    private final Provider<CouponManager> inventoryRepository;

    private final Provider<Resources> resources;

    private final Provider<AnalyticsTracker> clock;

    private final Provider<RemoteLogger> formatter;

    private final Provider<SharedPreferencesManager> analytics;

    private final Provider<SessionManager> tracker;

    private final Provider<UserRepository> logger;

    private final Provider<RemoteConfig> settings;

    private final Provider<EcommerceAnalytics> featureFlags;

    /**
     * The eighteen dependencies keep one order in the constructor, create, provideMenuPresenter
     * and the createPresenter call. Every type differs, so a swap fails to compile, but a new
     * dependency must take the same position in all four.
     */
    public TortaTecPresenterFactory2(TortaTecPresenterFactory module,
            Provider<PopupMenuView> orderService, Provider<CouponsView> userService,
            Provider<CartApi> paymentService, Provider<CheckoutItemsMapper> cartProvider,
            Provider<MobileOrderDataSource> addressRepository,
            Provider<CurrencyFormatter> promoRepository,
            Provider<CreditCardsViewModel> menuRepository,
            Provider<DropInGateway> loyaltyRepository, Provider<DateFormatter> couponRepository,
            Provider<CouponManager> inventoryRepository, Provider<Resources> resources,
            Provider<AnalyticsTracker> clock, Provider<RemoteLogger> formatter,
            Provider<SharedPreferencesManager> analytics,
            Provider<SessionManager> tracker,
            Provider<UserRepository> logger, Provider<RemoteConfig> settings,
            Provider<EcommerceAnalytics> featureFlags) {
        this.module = module;
        this.orderService = orderService;
        this.userService = userService;
        this.paymentService = paymentService;
        this.cartProvider = cartProvider;
        this.addressRepository = addressRepository;
        this.promoRepository = promoRepository;
        this.menuRepository = menuRepository;
        this.loyaltyRepository = loyaltyRepository;
        this.couponRepository = couponRepository;
        this.inventoryRepository = inventoryRepository;
        this.resources = resources;
        this.clock = clock;
        this.formatter = formatter;
        this.analytics = analytics;
        this.tracker = tracker;
        this.logger = logger;
        this.settings = settings;
        this.featureFlags = featureFlags;
    }

    public static TortaTecPresenterFactory2 create(TortaTecPresenterFactory module,
            Provider<PopupMenuView> orderService, Provider<CouponsView> userService,
            Provider<CartApi> paymentService, Provider<CheckoutItemsMapper> cartProvider,
            Provider<MobileOrderDataSource> addressRepository,
            Provider<CurrencyFormatter> promoRepository,
            Provider<CreditCardsViewModel> menuRepository,
            Provider<DropInGateway> loyaltyRepository, Provider<DateFormatter> couponRepository,
            Provider<CouponManager> inventoryRepository, Provider<Resources> resources,
            Provider<AnalyticsTracker> clock, Provider<RemoteLogger> formatter,
            Provider<SharedPreferencesManager> analytics,
            Provider<SessionManager> tracker,
            Provider<UserRepository> logger, Provider<RemoteConfig> settings,
            Provider<EcommerceAnalytics> featureFlags) {
        return new TortaTecPresenterFactory2(module, orderService, userService, paymentService, cartProvider, addressRepository, promoRepository, menuRepository, loyaltyRepository, couponRepository, inventoryRepository, resources, clock, formatter, analytics, tracker, logger, settings, featureFlags);
    }

    /**
     * Static form for callers that already hold resolved dependencies. A null from createPresenter
     * throws NullPointerException here rather than being injected into the fragment.
     */
    public static TortaTecView provideMenuPresenter(TortaTecPresenterFactory instance,
            PopupMenuView orderService, CouponsView userService, CartApi paymentService,
            CheckoutItemsMapper cartProvider, MobileOrderDataSource addressRepository,
            CurrencyFormatter promoRepository, CreditCardsViewModel menuRepository,
            DropInGateway loyaltyRepository, DateFormatter couponRepository,
            CouponManager inventoryRepository, Resources resources, AnalyticsTracker clock,
            RemoteLogger formatter, SharedPreferencesManager analytics,
            SessionManager tracker, UserRepository logger,
            RemoteConfig settings, EcommerceAnalytics featureFlags) {
        return Preconditions.checkNotNull(instance.createPresenter(orderService, userService, paymentService, cartProvider, addressRepository, promoRepository, menuRepository, loyaltyRepository, couponRepository, inventoryRepository, resources, clock, formatter, analytics, tracker, logger, settings, featureFlags), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TortaTecView get() {
        // Every get() resolves all eighteen providers left to right before createPresenter runs.
        // If one throws, the later ones are never asked and no presenter is built. Whether each
        // dependency is a fresh object depends on the scope of its own binding, not on this
        // factory.
        return provideMenuPresenter(module, orderService.get(), userService.get(), paymentService.get(), cartProvider.get(), addressRepository.get(), promoRepository.get(), menuRepository.get(), loyaltyRepository.get(), couponRepository.get(), inventoryRepository.get(), resources.get(), clock.get(), formatter.get(), analytics.get(), tracker.get(), logger.get(), settings.get(), featureFlags.get());
    }
}
