/*
 * Presenter contract for a cafe restaurant row: bind its data, and applyInsets, which opens the
 * cafe menu.
 */
package app.di.cafe

import app.dailyevents2.UiCafeRestaurant

interface CafeRestaurantPresenter {

    fun bind(data: UiCafeRestaurant)

    fun applyInsets()


}
