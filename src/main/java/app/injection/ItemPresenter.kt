package app.injection

import app.dailyevents2.UiOrderPlaced

/**
 * Presenter of one placed-order card in the horizontal delivery row.
 */
interface ItemPresenter {

    fun bindItem(data: UiOrderPlaced)

    fun onItemSelected(data: UiOrderPlaced)
}
