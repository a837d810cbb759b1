package di.popup

/**
 * One date row of the menu picker (DateOptionItemView).
 */
interface DateOptionView {
    fun showDate(displayDate: String)

    /**
     * Checked only while this row's date is the selected one.
     */
    fun setRadioButtonChecked(checked: Boolean)
}
