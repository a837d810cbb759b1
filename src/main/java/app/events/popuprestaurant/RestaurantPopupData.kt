/*
 * Binds one pop-up restaurant row and forwards its click. selectItem stores the row data, renders
 * it, shows or hides the mobile ordering time and applies margins chosen by the row's list
 * position. onClicked later reads the stored data to ask the parent presenter to open the menu, so
 * selectItem must run before any click.
 */
package app.events.popuprestaurant

import android.content.res.Resources
import app.dailyevents.DailyEventsView
import app.dailyevents2.PositionedItem
import app.dailyevents2.UiPopupRestaurant
import app.ui.layout.Margins
import app.ui.view.getDimensionPx
import com.qualafen.pelteria.R
import popuprestaurant.PopupRestaurantPresenter
import popuprestaurant.PopupRestaurantView

/**
 * Presenter of one pop-up restaurant row: shows the restaurant and opens its menu through the
 * daily events presenter when the card is clicked.
 */
class RestaurantPopupData(
    private val view: PopupRestaurantView,
    private val parentPresenter: DailyEventsView,
    private val resources: Resources
) : PopupRestaurantPresenter {

    /**
     * Pixel sizes are read from Resources on first use, which is the first selectItem call, and
     * are then reused for every later bind.
     */
    private val tinySpacing by lazy { resources.getDimensionPx(R.dimen.spacing_tiny) }
    private val smallSpacing by lazy { resources.getDimensionPx(R.dimen.spacing_small) }
    private val mediumSpacing by lazy { resources.getDimensionPx(R.dimen.spacing_medium) }

    /**
     * The first row uses mediumSpacing in the second slot and tinySpacing in the fourth, and the
     * last row mirrors this. Middle rows use smallSpacing in both slots.
     */
    private val firstMargins by lazy { Margins(mediumSpacing, mediumSpacing, mediumSpacing, tinySpacing) }
    private val lastMargins by lazy { Margins(mediumSpacing, tinySpacing, mediumSpacing, mediumSpacing) }
    private val defaultMargins by lazy { Margins(mediumSpacing, smallSpacing, mediumSpacing, smallSpacing) }

    private lateinit var data: UiPopupRestaurant

    override fun selectItem(data: UiPopupRestaurant) {
        this.data = data
        view.render(data)
        // When mobileOrderingTime is null, the view hides mobile ordering, so a recycled row does
        // not keep the time shown by an earlier bind.
        data.mobileOrderingTime?.let {
            view.showMobileOrdering(it)
        } ?: view.hideMobileOrdering()

        // The when is exhaustive over Position, so any new Position value needs its own margin
        // branch here.
        val margins = when (data.position) {
            PositionedItem.Position.FIRST -> firstMargins
            PositionedItem.Position.LAST -> lastMargins
            PositionedItem.Position.DEFAULT -> defaultMargins
        }
        view.setMargins(margins)
    }

    /**
     * data is lateinit, so a click before selectItem throws.
     */
    override fun onClicked() {
        parentPresenter.openPopupMenu(data.restaurantId, data.eventId, data.eventVendorId, data.imageUrl)
    }
}
