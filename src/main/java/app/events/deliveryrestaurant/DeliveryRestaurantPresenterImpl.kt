/*
 * Presents one delivery restaurant row. bind stores the item, pushes it to the view and picks
 * margins from the item's list position. A click forwards the restaurant id, event id and name to
 * the parent DailyEventsView to open the delivery menu. Spacing dimensions and margin sets are
 * resolved lazily on first use and then reused by every later bind. bind must run before
 * onItemClick, because data is lateinit.
 */
package app.events.deliveryrestaurant

import android.content.res.Resources
import app.dailyevents.DailyEventsView
import app.dailyevents2.PositionedItem
import app.dailyevents2.UiDeliveryRestaurant
import app.ui.layout.Margins
import app.ui.view.getDimensionPx
import com.qualafen.pelteria.R

class DeliveryRestaurantPresenterImpl(
    private val view: DeliveryRestaurantView,
    private val parentPresenter: DailyEventsView,
    private val resources: Resources
) : DeliveryRestaurantPresenter {

    private val tinySpacing by lazy { resources.getDimensionPx(R.dimen.spacing_tiny) }
    private val smallSpacing by lazy { resources.getDimensionPx(R.dimen.spacing_small) }
    private val mediumSpacing by lazy { resources.getDimensionPx(R.dimen.spacing_medium) }

    private val defaultMargins by lazy {
        Margins(start = mediumSpacing, end = mediumSpacing, top = smallSpacing,
            bottom = smallSpacing)
    }
    private val firstMargins by lazy {
        Margins(start = mediumSpacing, end = mediumSpacing, top = mediumSpacing,
            bottom = tinySpacing)
    }
    private val lastMargins by lazy {
        Margins(start = mediumSpacing, end = mediumSpacing, top = tinySpacing,
            bottom = mediumSpacing)
    }

    private lateinit var data: UiDeliveryRestaurant

    override fun onItemClick() {
        // The delivery menu opens only when hasCapacity is true; otherwise the click does nothing.
        if (data.hasCapacity!!) {
            parentPresenter.openDeliveryMenu(
                data.restaurantId,
                data.eventId,
                data.restaurantName
            )
        }
    }

    override fun bind(data: UiDeliveryRestaurant) {
        this.data = data
        view.showData(data)
        // The first item gets a medium top and tiny bottom, the last gets a tiny top and medium
        // bottom, and the others get small on both; all get medium sides.
        val margins = when (data.position) {
            PositionedItem.Position.FIRST -> firstMargins
            PositionedItem.Position.LAST -> lastMargins
            PositionedItem.Position.DEFAULT -> defaultMargins
        }
        view.setMargins(margins)
    }
}
