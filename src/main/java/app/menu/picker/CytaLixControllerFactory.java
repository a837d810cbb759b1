package app.menu.picker;

import android.content.res.Resources;

import app.cart.dao.CartRepository;
import app.coupons.CouponsView;
import app.datetime2.DateFormatter;
import app.logging.RemoteLogger;
import app.provider.booking.CytaLixModelMapper;
import app.order.session.SessionManager;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import schedule2.ScheduleManager;
import tracking2.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Field names do not track their types: themeProvider holds the AnalyticsTracker,
 * analyticsProvider the DateFormatter, and cartProvider the RemoteLogger. Go by the declared
 * Provider type when wiring.
 */
public final class CytaLixControllerFactory implements Factory<CytaLixPresenterImpl> {
    private final Provider<CytaLixView> argsProvider;
    private final Provider<CouponsView> pricingProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<CytaLixModelMapper> couponProvider;
    private final Provider<CartRepository> dataProvider;
    private final Provider<ScheduleManager> settingsProvider;
    private final Provider<AnalyticsTracker> themeProvider;
    private final Provider<DateFormatter> analyticsProvider;
    private final Provider<CompositeDisposable> navigatorProvider;
    private final Provider<RemoteLogger> cartProvider;

    public CytaLixControllerFactory(Provider<CytaLixView> argsProvider,
            Provider<CouponsView> pricingProvider,
            Provider<Resources> resourcesProvider,
            Provider<CytaLixModelMapper> couponProvider,
            Provider<CartRepository> dataProvider,
            Provider<ScheduleManager> settingsProvider,
            Provider<AnalyticsTracker> themeProvider,
            Provider<DateFormatter> analyticsProvider,
            Provider<CompositeDisposable> navigatorProvider,
            Provider<RemoteLogger> cartProvider) {
        this.argsProvider = argsProvider;
        this.pricingProvider = pricingProvider;
        this.resourcesProvider = resourcesProvider;
        this.couponProvider = couponProvider;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.themeProvider = themeProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.cartProvider = cartProvider;
    }

    public static CytaLixControllerFactory create(Provider<CytaLixView> argsProvider,
            Provider<CouponsView> pricingProvider,
            Provider<Resources> resourcesProvider,
            Provider<CytaLixModelMapper> couponProvider,
            Provider<CartRepository> dataProvider,
            Provider<ScheduleManager> settingsProvider,
            Provider<AnalyticsTracker> themeProvider,
            Provider<DateFormatter> analyticsProvider,
            Provider<CompositeDisposable> navigatorProvider,
            Provider<RemoteLogger> cartProvider) {
        return new CytaLixControllerFactory(argsProvider, pricingProvider, resourcesProvider, couponProvider, dataProvider, settingsProvider, themeProvider, analyticsProvider, navigatorProvider, cartProvider);
    }

    /**
     * Every call builds a new CytaLixPresenterImpl and asks each of the ten providers once.
     * Arguments are positional and must follow the CytaLixPresenterImpl constructor order,
     * which is also the order used by this class's constructor and create. Keep all three lists in
     * step whenever one changes.
     */
    @Override
    public CytaLixPresenterImpl get() {
        return new CytaLixPresenterImpl(argsProvider.get(), pricingProvider.get(), resourcesProvider.get(), couponProvider.get(), dataProvider.get(), settingsProvider.get(), themeProvider.get(), analyticsProvider.get(), navigatorProvider.get(), cartProvider.get());
    }
}
