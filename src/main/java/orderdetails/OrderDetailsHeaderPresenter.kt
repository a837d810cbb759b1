package orderdetails

import rows.MobileHeaderItem

interface OrderDetailsHeaderPresenter {

    /**
     * Shows the row on the view: the cancellation when the item is canceled, else the pickup.
     */
    fun bind(data: MobileHeaderItem)
}
