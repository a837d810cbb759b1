/*
 * Section heading row in the popup menu, typed SECTION_TITLE.
 */
package app.popupmenu.model

data class UiPopupMenuSectionTitle(val title: String, val isFirstItem: Boolean) :
    UiPopupMenuEntry {

    override val entryType get() = UiPopupMenuEntry.EntryType.SECTION_TITLE
}
