/*
 * Supplies the popup menu's dependencies. It exposes the mapper implementation under its interface
 * and builds the presenter from the view, managers, formatter, resources and loggers passed in.
 */
package popupmenu

import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.content.res.Resources
import app.analytics2.EcommerceAnalytics
import app.api2.CartApi
import app.coupons.CouponsView
import app.logging.RemoteLogger
import app.money.CurrencyFormatter
import app.popup.menu.PopupEventMenuMapper
import app.popup.menu.PopupEventMenuMapperImpl
import app.popup2.PopupMenuManager
import tracking2.AnalyticsTracker

class PopupMenuModule {
    /**
     * Returns the given instance unchanged, only widening its type to PopupEventMenuMapper.
     */
    fun providePopupMenuItemModelMapper(popupMenuItemModelMapper: PopupEventMenuMapperImpl): PopupEventMenuMapper {
        return popupMenuItemModelMapper
    }

    /**
     * Each call builds a new presenter with its own disposable container and hands it back typed
     * as PopupMenuView.
     */
    fun providePopupMenuPresenter(view: OrderPopupView, parentPresenter: CouponsView, popupMenuManager: PopupMenuManager, tortaTecManager: CartApi, popupMenuItemModelMapper: PopupEventMenuMapper, priceManager: CurrencyFormatter, resources: Resources, trackingManager: AnalyticsTracker, pelteriaLogger: RemoteLogger, firebaseAnalyticsManager: EcommerceAnalytics): PopupMenuView {
        // Arguments are positional and must follow PopupMenuItemPresenterImpl's constructor order;
        // a new CompositeDisposable() fills the slot just before firebaseAnalyticsManager.
        return PopupMenuItemPresenterImpl(view, parentPresenter, popupMenuManager,
                tortaTecManager, popupMenuItemModelMapper, priceManager, resources, trackingManager,
                pelteriaLogger, CompositeDisposable(), firebaseAnalyticsManager)
    }
}
