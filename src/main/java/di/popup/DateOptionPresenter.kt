package di.popup

import app.ordering.option.UiDateOption

/**
 * One date option. Call bind before onDateSelected.
 */
interface DateOptionPresenter {
    fun onDateSelected()
    fun bind(data: UiDateOption)
}
