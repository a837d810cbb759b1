/*
 * Turns raw order fields into localized pieces of an order details screen: a header with pickup
 * time and status instruction, a fee and order-number block, a receipt title and a receipt URL.
 * The methods are protected and read text from the shared Resources, so a subclass calls them
 * while building its own row list. They keep no state between calls and can be called in any
 * order.
 */
package app.cart.di

import android.content.res.Resources
import app.datetime2.DateFormatter
import app.environment.EnvironmentOverrides
import app.extensions.DateTimeUtils
import app.money.CurrencyFormatter
import com.qualafen.pelteria.R
import org.joda.time.DateTime
import rows.ItemDetails
import rows.MobileHeaderItem
import java.util.Locale

open class BaseOrderDetailsMapper(private val dateTimeFormatManager: DateFormatter,
                                  private val priceManager: CurrencyFormatter,
                                  private val endpointManager: EnvironmentOverrides,
                                  private val resources: Resources) {

    protected fun createHeader(pickupId: String,
                               orderTime: String,
                               vendorNames: String,
                               isDeclinedOrCanceled: Boolean,
                               canceledByUser: Boolean): MobileHeaderItem {
        // orderTime must be an ISO date-time string; the header shows only its time part, as
        // formatted by the date formatter.
        val pickupDateTime = DateTimeUtils.parseIsoDateTime(orderTime)
        val pickupTimeFormatted = dateTimeFormatManager.formatTime(pickupDateTime)
        // A canceled or declined order gets one of two cancellation messages, depending on who
        // canceled; otherwise canceledByUser is ignored and the regular pickup instruction is
        // used.
        val instruction = if (isDeclinedOrCanceled) {
            if (canceledByUser) {
                resources.getString(R.string.order_canceled_by_user)
            } else {
                resources.getString(R.string.order_canceled_by_restaurant)
            }
        } else {
            resources.getString(R.string.pickup_instruction)
        }

        return MobileHeaderItem(
            pickupId,
            vendorNames,
            pickupTimeFormatted,
            instruction,
            isDeclinedOrCanceled
        )
    }

    protected fun createFeeSection(feePaidCents: Int?,
                                   requestId: String,
                                   cancellableForUser: Boolean,
                                   accountName: String): ItemDetails {
        // A null fee gives a null fee text rather than a formatted zero.
        val fee = feePaidCents?.let { resources.getString(R.string.pelteria_charged_commission_fee, priceManager.formatCurrency(it)) }
        val orderNumber = resources.getString(R.string.order_number, requestId)
        return ItemDetails(
            fee,
            orderNumber,
            cancellableForUser,
            accountName
        )
    }

    protected fun createReceiptTitle(orderDateTime: DateTime): String {
        val orderTime = dateTimeFormatManager.formatShortDate(orderDateTime)
        return resources.getString(R.string.your_pelteria_receipt, orderTime)
    }

    protected fun createReceiptUrl(requestId: String): String {
        return if (endpointManager.isProduction) {
            resources.getString(R.string.order_receipt_production_url, requestId)
        } else {
            // Outside production, the endpoint name goes into the staging URL lowercased with the
            // device locale, so an endpoint named QA becomes qa.
            val environment = endpointManager.endpointName.lowercase(Locale.getDefault())
            resources.getString(R.string.order_receipt_staging_url, environment, requestId)
        }
    }
}
