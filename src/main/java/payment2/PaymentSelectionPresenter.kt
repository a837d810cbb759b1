/*
 * Operations a payment-selection screen calls into for lifecycle, navigation, card selection,
 * activity results and arguments; Callback events also arrive here.
 */
package payment2

import android.content.Intent
import app.callback.Callback
import io.reactivex.rxjava3.core.Observable

interface PaymentSelectionPresenter : Callback {

    fun onBackPressed()

    fun clearDisposables()

    fun onCancelClicked()

    fun onCloseClicked()

    fun selectCard(id: Long)

    fun observeSelectedCardId(): Observable<Long>

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onArgumentsReceived(args: PaymentSelectionFragmentArgs)

}
