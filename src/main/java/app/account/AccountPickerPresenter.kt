/*
 * Contract for one account row: bind its option, then report selection.
 */
package app.account

import app.ordering.option.AccountOption

interface AccountPickerPresenter {
    fun onAccountSelected()
    fun bind(data: AccountOption)
}
