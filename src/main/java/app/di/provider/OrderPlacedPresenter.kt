/*
 * Presenter contract for a placed-order list entry: bind, click and attach events.
 */
package app.di.provider

import app.dailyevents2.UiOrderPlaced

interface OrderPlacedPresenter {

    fun bindData(data: UiOrderPlaced)
    fun onOrderClicked()
    fun onAttachedToWindow()

}
