package orderdetails

import android.text.SpannableString

/**
 * The order-details header row (MobileOrderDetailsHeaderView): either the cancellation or the
 * pickup, as OrderDetailsHeaderPresenter decides.
 */
interface OrderDetailsHeaderView {

    fun showCancelled(title: String, cancelledAtTime: SpannableString, cancellationInfo: String)

    fun showPickup(title: String, pickupAtTime: String, pickupInstruction: String)
}
