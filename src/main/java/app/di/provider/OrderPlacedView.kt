/*
 * Display operations the placed-order presenter drives: content, margins and action controls.
 */
package app.di.provider

import app.dailyevents2.UiOrderPlaced
import app.ui.layout.Margins

interface OrderPlacedView {

    fun bindData(data: UiOrderPlaced)
    fun setMargins(margins: Margins)
    fun showActions()

}
