/*
 * Creates a new PopupMenuPresenter on each get call by drawing nine dependencies from providers:
 * an OrderView, a CouponsView, the PopupMenuManager, a CartApi, the popup and cafe menu mappers, a
 * CartSummaryModel, the analytics tracker and Android Resources. The two mappers and the
 * CartSummaryModel can come from PopupMenuSelectorFactory, PopupMenuProviderFactory and
 * PopupMenuNavFactory, which route implementations through MenuModule. PopupMenuRouterFactory can
 * then expose the result as a MenuView.
 */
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

public final class PopupMenuV2Factory implements Factory<PopupMenuPresenter> {
    private final Provider<OrderView> viewProvider;

    /**
     * Supplies the CouponsView passed as the constructor's second argument.
     */
    private final Provider<CouponsView> parentPresenterProvider;

    private final Provider<PopupMenuManager> popupMenuManagerProvider;

    /**
     * Supplies the CartApi passed as the constructor's fourth argument.
     */
    private final Provider<CartApi> tortaTecManagerProvider;

    private final Provider<PopupEventMenuMapper> popupMenuModelMapperProvider;

    private final Provider<CafeVendorMenuMapper> cafeMenuModelMapperProvider;

    /**
     * Yields CartSummaryModel instances, the type PopupMenuNavFactory produces, not mappers.
     */
    private final Provider<CartSummaryModel> cartSummaryModelMapperProvider;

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
        this.parentPresenterProvider = provider2;
        this.popupMenuManagerProvider = provider3;
        this.tortaTecManagerProvider = provider4;
        this.popupMenuModelMapperProvider = provider5;
        this.cafeMenuModelMapperProvider = provider6;
        this.cartSummaryModelMapperProvider = provider7;
        this.trackerProvider = provider8;
        this.resourcesProvider = provider9;
    }

    @Override
    public PopupMenuPresenter get() {
        // Nothing is cached: all nine providers are queried on every call. The arguments must stay
        // in the constructor's order, which matches the field order above.
        return new PopupMenuPresenter(viewProvider.get(),
                parentPresenterProvider.get(),
                popupMenuManagerProvider.get(),
                tortaTecManagerProvider.get(),
                popupMenuModelMapperProvider.get(),
                cafeMenuModelMapperProvider.get(),
                cartSummaryModelMapperProvider.get(),
                trackerProvider.get(),
                resourcesProvider.get());
    }

    /**
     * Static counterpart of the constructor. provider through provider9 are positional and map
     * onto the fields in declaration order.
     */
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
