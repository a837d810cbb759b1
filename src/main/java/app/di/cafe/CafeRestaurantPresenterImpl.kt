/*
 * Drives one cafe restaurant row. bind pushes the data to the view, shows or hides the
 * ordering-time subtitle, and picks margins by list position. applyInsets then forwards the bound
 * row's ids and image URL to the parent to open the cafe menu.
 */
package app.di.cafe

import android.content.res.Resources
import app.dailyevents.DailyEventsView
import app.dailyevents2.PositionedItem
import app.dailyevents2.UiCafeRestaurant
import app.ui.view.getDimensionPx
import com.qualafen.pelteria.R
import app.ui.layout.Margins

class CafeRestaurantPresenterImpl(

    private val view: CafeRestaurantView,

    private val parentPresenter: DailyEventsView,

    private val resources: Resources

) : CafeRestaurantPresenter {

    private lateinit var data: UiCafeRestaurant

    /**
     * Pixel sizes are resolved on first use, so Resources is read only when a margin set is first
     * needed.
     */
    private val tinySpacingPx: Int by lazy {
        resources.getDimensionPx(R.dimen.spacing_tiny)
    }
    private val smallSpacingPx: Int by lazy {
        resources.getDimensionPx(R.dimen.spacing_small)
    }
    private val mediumSpacingPx: Int by lazy {
        resources.getDimensionPx(R.dimen.spacing_medium)
    }

    /**
     * Each set is built once per presenter and reused across binds. First and last differ only in
     * which of the second and fourth arguments is tiny; other rows use small for both.
     */
    private val firstMargins by lazy { Margins(mediumSpacingPx, mediumSpacingPx, mediumSpacingPx, tinySpacingPx) }
    private val lastMargins by lazy { Margins(mediumSpacingPx, tinySpacingPx, mediumSpacingPx, mediumSpacingPx) }
    private val defaultMargins by lazy { Margins(mediumSpacingPx, smallSpacingPx, mediumSpacingPx, smallSpacingPx) }

    override fun bind(data: UiCafeRestaurant) {
        this.data = data
        view.bindCafeRestaurant(data)
        // A null ordering time hides the subtitle, so showSubtitle only ever receives a non-null
        // value from here.
        data.mobileOrderingTime?.let {
            view.showSubtitle(it)
        } ?: run {
            view.hideSubtitle()
        }

        // There is no else branch, so adding a Position value makes this when fail to compile
        // until the new case is handled.
        val margins = when (data.position) {
            PositionedItem.Position.FIRST -> firstMargins
            PositionedItem.Position.LAST -> lastMargins
            PositionedItem.Position.DEFAULT -> defaultMargins
        }
        view.setMargins(margins)
    }

    /**
     * Needs a prior bind; otherwise reading the lateinit data throws.
     */
    override fun applyInsets() {
        val restaurantId = data.id
        val eventId = data.eventId
        val eventVendorId = data.eventVendorId
        val imageUrl = data.imageUrl
        parentPresenter.openCafeMenu(restaurantId, eventId, eventVendorId, imageUrl)
    }

}
