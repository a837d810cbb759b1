package app.injection

import app.dailyevents2.UiOrderPlaced
import app.ui.layout.Margins

/**
 * Passive view of one placed-order card in the horizontal delivery row.
 */
interface ItemView {

    fun bindData(data: UiOrderPlaced)

    fun setMargins(margins: Margins)
}
