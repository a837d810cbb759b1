package com.qualafen.pelteria.scenes.scan_to_pay

import androidx.appcompat.app.AppCompatActivity
import app.card.CreditCard
import com.bolt.consumersdk.domain.CCConsumerCardInfo
import com.qualafen.pelteria.scenes.scan_to_pay.coupons.CouponsModel
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.PaymentMethod
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import allalor.ActionView
import allalor.BaseView

/**
 * Contract between the scan-to-pay screen and its presenter; each side calls only these methods.
 */
interface JalriLorMvp {

    interface Presenter : BaseView {
       fun onRetry()
       fun onViewCreated() {}
       fun onErrorDialogClosed() {}

       fun onPayClicked()

       /**
        * cardRequest may be null, so implementations must handle a selection without one.
        */
       fun onPaymentMethodSelected(paymentMethod: PaymentMethod, cardRequest: AppCompatActivity)

       fun onCartItemClicked(cartModel: CreditCard)

       fun onAddItemClicked()

       fun onSelectionChanged(showToolbar: Boolean)

       /**
        * Sets the cart entry keyed by itemKey to newQuantity, as an absolute value rather than a
        * delta.
        */
       fun onItemQuantityChanged(
           itemKey: String,
           newQuantity: Int
       )

       fun onCartModelRemoved(cartModel: CreditCard)

       fun onCouponSelected(coupon: CouponsModel)

       fun onCardAdded(ccConsumerCardInfo: CCConsumerCardInfo)

       fun onBackClicked()

       fun onCompleteOrder()
    }

    interface View : ActionView {
        fun showEmptyState()

        fun hideProgress2()

        fun showProgress2()

        fun showError3(errorMessage: String)

        fun showEmailPrompt()

        fun showCouponsList()

        fun showMessage3(message: String)

        fun hideKeyboard()

        fun showPaymentMethod(paymentMethod: PaymentMethod)

        fun showPaymentSuccess()

        /**
         * showCartItems takes CreditCard entries, while showCartModels takes the mixed UICartModel
         * rows.
         */
        fun showCartItems(cartList : List<CreditCard>)

        fun showCartModels(cartList: List<UICartModel>)

        fun showAddItemDialog()
    }
}
