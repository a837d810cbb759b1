package app.di.tortatec

import android.content.Intent
import app.callback.Callback
import io.reactivex.rxjava3.core.Observable

interface TortaTecView : Callback {
    fun showProgress()
    fun hideProgress()
    fun dismiss()
    fun showEmptyState()
    fun finish()
    fun showItemAdded(name: String, total: Long)
    fun showItemRemoved(name: String, total: Long)
    fun clearCart()

    /**
     * Same shape as the Android onActivityResult callback. data is null when the result carries no
     * Intent.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun navigateBack()

    fun showMessage(msg: String)
    /**
     * request may be null, so implementations must handle missing fragment arguments.
     */
    fun showCart(request: TortaTecFragmentArgs?)
    fun showError(msg: String)
    fun showCheckout()
    fun showCouponError()
    fun observeCouponCode(): Observable<String>
    fun showCouponApplied(price: String)
    fun showCouponRemoved(msg: String)
    fun showWarning(msg: String)
    fun showPriceUpdate(msg: String, total: Int)
    fun refreshPrices()
}
