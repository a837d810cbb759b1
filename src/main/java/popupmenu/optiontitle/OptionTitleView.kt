/*
 * Display operations for an option title row: its text and an icon resource.
 */
package popupmenu.optiontitle

interface OptionTitleView {
    fun setTitle(title: String)
    fun setIcon(icon: Int)
}
