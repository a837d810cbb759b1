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
    fun showItemAdded(name: String, total: Long)
    fun showItemRemoved(name: String, total: Long)
    fun onCloseClicked()

    /**
     * Same shape as the Android onActivityResult callback. data is null when the result carries no
     * Intent.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun refreshCart()

    fun onPaymentNonceReceived(paymentNonce: String)
    /**
     * Starts the checkout for the fragment's arguments.
     */
    fun attach(args: TortaTecFragmentArgs)
    fun showError(msg: String)
    fun onPlaceOrderClicked()
    fun onViewMenusClicked()
    fun observeCouponCode(): Observable<String>
    fun onFirstNameChanged(firstName: String)
    fun showCouponRemoved(msg: String)
    fun onLastNameChanged(lastName: String)
    fun showPriceUpdate(msg: String, total: Int)
    fun onChangeCardClicked()
    fun onPickupTimesShown()
}
