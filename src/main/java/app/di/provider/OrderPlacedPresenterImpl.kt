/*
 * Binds one placed order to its view, picks outer margins from the entry's list position, and
 * routes clicks to the parent DailyEventsView. bindData must run first, because onAttachedToWindow
 * and onOrderClicked read the lateinit data and throw before it is set.
 */
package app.di.provider

import android.content.res.Resources
import app.dailyevents.DailyEventsView
import app.dailyevents2.UiOrderPlaced
import app.logging.RemoteLogger
import app.ui.view.getDimensionPx
import com.qualafen.pelteria.R
import app.dailyevents2.PositionedItem
import app.ui.layout.Margins

class OrderPlacedPresenterImpl(
    private val view: OrderPlacedView,
    private val parentPresenter: DailyEventsView,
    private val resources: Resources,
    private val pelteriaLogger: RemoteLogger
) : OrderPlacedPresenter {

    private lateinit var data: UiOrderPlaced

    private val smallSpacing by lazy { resources.getDimensionPx(R.dimen.spacing_small) }
    private val largeSpacing by lazy { resources.getDimensionPx(R.dimen.spacing_large) }

    /**
     * The first and last entries each swap one large side for small spacing, while default entries
     * use large spacing on all four sides.
     */
    private val firstMargins by lazy { Margins(largeSpacing, largeSpacing, largeSpacing, smallSpacing) }
    private val lastMargins by lazy { Margins(largeSpacing, smallSpacing, largeSpacing, largeSpacing) }
    private val defaultMargins by lazy { Margins(largeSpacing, largeSpacing, largeSpacing, largeSpacing) }

    override fun bindData(data: UiOrderPlaced) {
        this.data = data

        view.bindData(data)

        val margins = when (data.position) {
            PositionedItem.Position.FIRST -> firstMargins
            PositionedItem.Position.LAST -> lastMargins
            PositionedItem.Position.DEFAULT -> defaultMargins
        }

        view.setMargins(margins)
    }

    override fun onAttachedToWindow() {
        // Action controls are shown only for an order that has an id; without one, nothing is
        // shown.
        data.orderId?.let { view.showActions() }
    }

    override fun onOrderClicked() {
        val orderId = data.orderId
        if (orderId != null) {
            // Delivery orders open order details with false as the second argument; other orders
            // open the popup order. A missing id only logs a warning.
            if (data.isDelivery) {
                parentPresenter.openOrderDetails(orderId, false)
            } else {
                parentPresenter.openPopupOrder(orderId)
            }
        } else {
            pelteriaLogger.logWarnMessage("order_clicked_order_id_null")
        }
    }

}
