/*
 * View operations the option presenter calls for check state, title and required marking.
 */
package app.popupmenuitem.presenter

interface PopupMenuItemOptionDisplay {
    fun showChecked()
    fun showUnchecked()
    fun showTitle(title: String)
    fun showOptional()
    fun showRequired()
}
