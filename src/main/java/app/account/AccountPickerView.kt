/*
 * Display side of an account row: its name and radio-button state.
 */
package app.account

interface AccountPickerView {
    fun showAccountName(name: String)
    fun setRadioButtonChecked(checked: Boolean)
}
