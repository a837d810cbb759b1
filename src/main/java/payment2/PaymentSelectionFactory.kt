/*
 * Builds the payment-selection pieces: a CreditCardMapperImpl as the card mapper, and a
 * PaymentSelectionPresenterImpl wired to the caller's view, parent, services and loggers. The
 * mapper from createMapper can be passed back in as paymentSelectionModelMapper.
 */
package payment2

import android.content.res.Resources
import app.checkout.payment.CreditCardMapper
import app.checkout.payment.CreditCardMapperImpl
import app.coupons.CouponsView
import app.analytics2.EcommerceAnalytics
import app.logging.RemoteLogger
import app.payment.dropin.DropInGateway
import app.payment2.CreditCardsViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import tracking2.AnalyticsTracker

class PaymentSelectionFactory {

    fun createMapper(): CreditCardMapper = CreditCardMapperImpl()

    /**
     * Each call creates a new CompositeDisposable, so every presenter holds its own subscriptions,
     * and clearing one presenter leaves the others' subscriptions running.
     */
    fun createPresenter(
        view: PaymentSelectionView,
        parentPresenter: CouponsView,
        resources: Resources,
        creditCardManager: CreditCardsViewModel,
        braintreeManager: DropInGateway,
        trackingManager: AnalyticsTracker,
        paymentSelectionModelMapper: CreditCardMapper,
        pelteriaLogger: RemoteLogger,
        firebaseAnalyticsManager: EcommerceAnalytics
    ): PaymentSelectionPresenter = PaymentSelectionPresenterImpl(
        view, parentPresenter, resources, creditCardManager, braintreeManager,
        trackingManager, paymentSelectionModelMapper, pelteriaLogger, CompositeDisposable(),
        firebaseAnalyticsManager
    )

}
