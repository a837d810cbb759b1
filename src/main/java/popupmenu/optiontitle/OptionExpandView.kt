/*
 * Callback with a single method for reporting whether an option title is expanded.
 */
package popupmenu.optiontitle

interface OptionExpandView {
    fun setExpanded(expanded: Boolean)
}
