package app.delivery

import android.content.res.Resources
import android.view.View
import app.dailyevents2.PositionedItem
import app.dailyevents2.UiDeliveryRestaurant
import app.events.horizontaldelivery.HorizontalDeliveryPresenter
import app.ui.layout.Margins
import app.ui.view.getDimensionPx
import com.qualafen.pelteria.R

/**
 * Shows a delivery restaurant card with margins by its place in the carousel (the first card gets
 * the wide start margin, the last the wide end margin), opens the restaurant's menu on a tap and
 * passes the card height to the carousel's presenter.
 */
class HorizontalDeliveryContainerPresenter(
    private val view: DeliveryContainerView,
    private val parentPresenter: HorizontalDeliveryPresenter,
    private val resources: Resources
) : DeliveryContainerPresenter {

    private val smallSpacing by lazy { resources.getDimensionPx(R.dimen.spacing_small) }
    private val mediumSpacing by lazy { resources.getDimensionPx(R.dimen.spacing_medium) }

    private val firstMargins by lazy { Margins(mediumSpacing, smallSpacing, smallSpacing, smallSpacing) }
    private val lastMargins by lazy { Margins(smallSpacing, smallSpacing, mediumSpacing, smallSpacing) }
    private val defaultMargins by lazy { Margins(smallSpacing, smallSpacing, smallSpacing, smallSpacing) }

    private lateinit var data: UiDeliveryRestaurant

    override fun bind(data: UiDeliveryRestaurant) {
        this.data = data
        view.showData(data)
        val margins = when (data.position) {
            PositionedItem.Position.FIRST -> firstMargins
            PositionedItem.Position.LAST -> lastMargins
            PositionedItem.Position.DEFAULT -> defaultMargins
        }
        view.setMargins(margins)
    }

    override fun refresh() {
        parentPresenter.openRestaurant(data.restaurantId, data.eventId, data.restaurantName)
    }

    override fun forwardPosition(heightMeasureSpec: Int) {
        // The card's spec is the carousel's less its top and bottom margins, added back so the carousel keeps its height.
        parentPresenter.updateRestaurantHeight(View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.getSize(heightMeasureSpec) + 2 * smallSpacing, View.MeasureSpec.getMode(heightMeasureSpec)))
    }
}
