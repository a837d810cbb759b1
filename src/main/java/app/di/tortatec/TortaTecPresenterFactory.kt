package app.di.tortatec

import android.content.res.Resources
import app.api2.CartApi
import app.config.remote.RemoteConfig
import app.coupons.CouponsView
import app.coupons2.CouponManager
import app.datetime2.DateFormatter
import app.analytics2.EcommerceAnalytics
import app.logging.RemoteLogger
import app.mobileorder.request.MobileOrderDataSource
import app.money.CurrencyFormatter
import app.order.session.SessionManager
import app.payment.dropin.DropInGateway
import app.payment2.CreditCardsViewModel
import app.sharedpreferences.SharedPreferencesManager
import app.user.UserRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import tortatec.mapping.CheckoutItemsMapper
import tortatec.mapping.TortaTecCheckoutMapper
import tracking2.AnalyticsTracker

/**
 * provides the popup cart presenter and its model mapper
 */
class TortaTecPresenterFactory {

    /**
     * Returns the same mapper instance, exposed under the CheckoutItemsMapper type.
     */
    fun provideModelMapper(tortaTecModelMapper: TortaTecCheckoutMapper): CheckoutItemsMapper {
        return tortaTecModelMapper
    }


    /**
     * Builds a new presenter on every call. Nothing is cached, so each view gets its own presenter
     * and its own CompositeDisposable.
     */
    fun createPresenter(
        view: PopupMenuView,
        parentPresenter: CouponsView,
        tortaTecManager: CartApi,
        tortaTecModelMapper: CheckoutItemsMapper,
        mobileOrderManager: MobileOrderDataSource,
        priceManager: CurrencyFormatter,
        creditCardManager: CreditCardsViewModel,
        braintreeManager: DropInGateway,
        dateTimeFormatManager: DateFormatter,
        couponsDataManager: CouponManager,
        resources: Resources,
        trackingManager: AnalyticsTracker,
        pelteriaLogger: RemoteLogger,
        sharedPreferencesManager: SharedPreferencesManager,
        accountManager: SessionManager,
        userManager: UserRepository,
        remoteManager: RemoteConfig,
        firebaseAnalyticsManager: EcommerceAnalytics
    ): TortaTecView {
        // Arguments are positional, so their order must match the TortaTecCheckoutPresenter
        // constructor. The CompositeDisposable is created here, between pelteriaLogger and
        // sharedPreferencesManager, rather than supplied by the caller.
        return TortaTecCheckoutPresenter(
            view,
            parentPresenter,
            tortaTecManager,
            tortaTecModelMapper,
            mobileOrderManager,
            priceManager,
            creditCardManager,
            braintreeManager,
            dateTimeFormatManager,
            couponsDataManager,
            resources,
            trackingManager,
            pelteriaLogger,
            CompositeDisposable(),
            sharedPreferencesManager,
            accountManager,
            userManager,
            remoteManager,
            firebaseAnalyticsManager
        )
    }
}
