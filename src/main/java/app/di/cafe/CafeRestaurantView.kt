package app.di.cafe

import app.dailyevents2.UiCafeRestaurant
import app.ui.layout.Margins

/**
 * Rendering calls the cafe presenter makes: bind content, show or hide the subtitle, and set
 * margins.
 */
interface CafeRestaurantView {

    fun bindCafeRestaurant(uiCafeRestaurant: UiCafeRestaurant)

    fun showSubtitle(mobileOrderingTime: String?)

    fun hideSubtitle()

    fun setMargins(margins: Margins)

}
