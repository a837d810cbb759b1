/*
 * Presenter contract for the popup cart checkout. TortaTecPresenterFactory returns each new
 * TortaTecCheckoutPresenter as this type, so the view reaches the presenter only through these
 * methods. It also extends Callback, and its name-change methods share CartEventListener's
 * signatures.
 */
package app.di.tortatec

import android.content.Intent
import app.callback.Callback
import io.reactivex.rxjava3.core.Observable

interface TortaTecView : Callback {
    fun refreshCards()
    fun onAddCardClicked()
    fun dismiss()
    fun detach()
    fun onBackPressed()
    fun removeCartItem(cartItemId: String, menuItemId: Long)
    fun editCartItem(cartItemId: String, menuItemId: Long)
    fun onCloseClicked()

    /**
     * data is nullable, so implementations must accept a result that carries no Intent.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun refreshCart()

    fun onPaymentNonceReceived(paymentNonce: String)
    /**
     * Starts the checkout for the fragment's arguments.
     */
    fun attach(args: TortaTecFragmentArgs)
    fun onPickupTimeSelected(time: String)
    fun onPlaceOrderClicked()
    fun onViewMenusClicked()
    fun observeCouponCode(): Observable<String>
    fun onFirstNameChanged(firstName: String)
    fun removeSelectionGroup(cartItemId: String)
    fun onLastNameChanged(lastName: String)
    fun onCouponClicked(couponCode: String, amountCents: Int)
    fun onChangeCardClicked()
    fun onPickupTimesShown()
}
