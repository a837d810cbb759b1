/*
 * Defines the contract between a presenter and the screen it drives. The presenter receives user
 * events such as code scans, payment choices, card additions and deletions, coupon picks and back
 * or close navigation. In return it tells the view to open, start or hide the scanner, list cards
 * and cart rows, switch edit mode and move to other screens. Presenter extends BaseView and View
 * extends ActionView, so both also carry whatever those declare.
 */
package com.qualafen.pelteria.scenes.scan_to_pay

import androidx.appcompat.app.AppCompatActivity
import app.card.CreditCard
import com.bolt.consumersdk.domain.CCConsumerCardInfo
import com.qualafen.pelteria.scenes.scan_to_pay.coupons.CouponsModel
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.PaymentMethod
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import allalor.ActionView
import allalor.BaseView

interface JalriLorMvp {

    interface Presenter : BaseView {
       fun refreshPaymentGateway()
       /**
        * Empty default bodies, so implementations override these two events only when they need
        * them.
        */
       fun onViewCreated() {}
       fun onErrorDialogClosed() {}

       fun onCloseScannerClicked()

       /**
        * activity hosts the Google Pay checkout.
        */
       fun onPayClicked(paymentMethod: PaymentMethod, activity: AppCompatActivity)

       fun onDefaultPaymentMethodChanged(card: CreditCard)

       fun onEditPhoneNumberClosed()

       fun loadPaymentMethods(editing: Boolean)

       /**
        * format is the scanned code's barcode format: QR_CODE carries compressed cart data, any
        * other format a single item's barcode.
        */
       fun onCodeScanned(
           data: String,
           format: Int
       )

       fun onDeleteCardConfirmed(card: CreditCard)

       fun onCouponSelected(coupon: CouponsModel)

       fun onCardAdded(ccConsumerCardInfo: CCConsumerCardInfo)

       fun onBackClicked()

       fun onCompleteOrder()
    }

    interface View : ActionView {
        fun openScanner()

        fun startScanner()

        fun hideScanner()

        fun showMainPageText(text: String)

        fun enterEditMode()

        fun showPaymentOptions()

        fun showToolbarTitle(title: String)

        fun openSplash()

        /**
         * Shows the single chosen method, unlike the card list passed to showPaymentMethods.
         */
        fun showPaymentMethod(paymentMethod: PaymentMethod)

        fun openHome()

        /**
         * showPaymentMethods takes CreditCard entries, while showCartModels takes the mixed
         * UICartModel rows.
         */
        fun showPaymentMethods(cards: List<CreditCard>)

        fun showCartModels(cartList: List<UICartModel>)

        fun exitEditMode()
    }
}
