package app.menu2;

import android.content.res.Resources;

import app.api2.CartApi;
import app.checkout.CafeVendorMenuMapper;
import app.checkout.PopupEventMenuMapper;
import app.coupons.CouponsView;
import app.popup2.PopupMenuManager;
import resources.di.CartSummaryModel;
import dagger.internal.Factory;
import tracking2.AnalyticsTracker;
import javax.inject.Provider;

/**
 * Dagger factory for PopupMenuPresenter. Every get() builds a new presenter and reads each of the
 * nine providers once.
 */
public final class PopupMenuV2Factory implements Factory<PopupMenuPresenter> {
    /**
     * Field names don't follow the types: presenterProvider yields CouponsView, analyticsProvider
     * PopupMenuManager, preferencesProvider CartApi, menuProvider PopupEventMenuMapper,
     * itemsProvider CafeVendorMenuMapper, selectorProvider CartSummaryModel. Go by type.
     */
    private final Provider<OrderView> viewProvider;

    private final Provider<CouponsView> presenterProvider;

    private final Provider<PopupMenuManager> analyticsProvider;

    private final Provider<CartApi> preferencesProvider;

    private final Provider<PopupEventMenuMapper> menuProvider;

    private final Provider<CafeVendorMenuMapper> itemsProvider;

    private final Provider<CartSummaryModel> selectorProvider;

    private final Provider<AnalyticsTracker> trackerProvider;

    private final Provider<Resources> resourcesProvider;

    public PopupMenuV2Factory(Provider<OrderView> provider,
                              Provider<CouponsView> provider2,
                              Provider<PopupMenuManager> provider3,
                              Provider<CartApi> provider4,
                              Provider<PopupEventMenuMapper> provider5,
                              Provider<CafeVendorMenuMapper> provider6,
                              Provider<CartSummaryModel> provider7,
                              Provider<AnalyticsTracker> provider8,
                              Provider<Resources> provider9) {
        this.viewProvider = provider;
        this.presenterProvider = provider2;
        this.analyticsProvider = provider3;
        this.preferencesProvider = provider4;
        this.menuProvider = provider5;
        this.itemsProvider = provider6;
        this.selectorProvider = provider7;
        this.trackerProvider = provider8;
        this.resourcesProvider = provider9;
    }

    @Override
    public PopupMenuPresenter get() {
        // Arguments must stay in PopupMenuPresenter's constructor order, which matches the order
        // of the providers passed to the factory.
        return new PopupMenuPresenter(viewProvider.get(),
                presenterProvider.get(),
                analyticsProvider.get(),
                preferencesProvider.get(),
                menuProvider.get(),
                itemsProvider.get(),
                selectorProvider.get(),
                trackerProvider.get(),
                resourcesProvider.get());
    }

    public static PopupMenuV2Factory create(Provider<OrderView> provider,
                                            Provider<CouponsView> provider2,
                                            Provider<PopupMenuManager> provider3,
                                            Provider<CartApi> provider4,
                                            Provider<PopupEventMenuMapper> provider5,
                                            Provider<CafeVendorMenuMapper> provider6,
                                            Provider<CartSummaryModel> provider7,
                                            Provider<AnalyticsTracker> provider8,
                                            Provider<Resources> provider9) {
        return new PopupMenuV2Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }
}
