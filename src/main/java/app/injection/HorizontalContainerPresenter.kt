package app.injection

import android.content.res.Resources
import app.dailyevents2.PositionedItem
import app.dailyevents2.UiOrderPlaced
import app.events.horizontaldelivery.HorizontalDeliveryPresenter
import app.ui.layout.Margins
import app.ui.view.getDimensionPx
import com.qualafen.pelteria.R

/**
 * Shows a placed order in the horizontal delivery row and opens it through the row's presenter.
 */
class HorizontalContainerPresenter(
    private val view: ItemView,
    private val resources: Resources,
    private val parentPresenter: HorizontalDeliveryPresenter
) : ItemPresenter {

    private val tinySpacing by lazy { resources.getDimensionPx(R.dimen.spacing_tiny) }
    private val mediumSpacing by lazy { resources.getDimensionPx(R.dimen.spacing_medium) }

    // The row scrolls sideways, so only the start of the first card and the end of the last one
    // get the wide spacing.
    private val firstMargins by lazy { Margins(start = mediumSpacing, end = tinySpacing) }
    private val lastMargins by lazy { Margins(start = tinySpacing, end = mediumSpacing) }
    private val defaultMargins by lazy { Margins(start = tinySpacing, end = tinySpacing) }

    override fun bindItem(data: UiOrderPlaced) {
        view.bindData(data)
        val margins = when (data.position) {
            PositionedItem.Position.FIRST -> firstMargins
            PositionedItem.Position.LAST -> lastMargins
            PositionedItem.Position.DEFAULT -> defaultMargins
        }
        view.setMargins(margins)
    }

    /**
     * An order without an id has nothing to open.
     */
    override fun onItemSelected(data: UiOrderPlaced) {
        data.orderId?.let { parentPresenter.openOrder(it) }
    }
}
