package app.di.orderdetails

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.qualafen.pelteria.R
import orderdetails.OrderDetailsHeaderPresenter
import orderdetails.OrderDetailsHeaderView
import rows.MobileHeaderItem

/**
 * Presenter of the order-details header row. The item carries the pickup number, the vendor names,
 * the already formatted time and the instruction (or cancellation text) chosen by the mapper.
 */
class HeaderData(
    private val view: OrderDetailsHeaderView,
    private val resources: Resources
) : OrderDetailsHeaderPresenter {

    override fun bind(data: MobileHeaderItem) {
        if (data.isCanceled) {
            // The time inside the canceled line is set in bold.
            val text = resources.getString(R.string.canceled_date, data.time)
            val cancelledAt = SpannableString(text)
            val start = text.lastIndexOf(data.time)
            if (data.time.isNotEmpty() && start >= 0) {
                cancelledAt.setSpan(StyleSpan(Typeface.BOLD), start, start + data.time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            view.showCancelled(data.vendorNames, cancelledAt, data.instruction)
        } else {
            val time = if (data.pickupId.isEmpty()) {
                resources.getString(R.string.pickup_order_at, data.time)
            } else {
                resources.getString(R.string.pickup_order_number_at, data.pickupId, data.time)
            }
            view.showPickup(data.vendorNames, time, data.instruction)
        }
    }
}
