/*
 * Rows of the popup menu list share this type, and each reports one of three kinds.
 */
package app.popupmenu.model

sealed interface UiPopupMenuEntry {
    val entryType: EntryType

    enum class EntryType {
        HEADER, SECTION_TITLE, MENU_ITEM;

        companion object {
            /**
             * Throws for ordinals outside 0..2, and reordering the constants changes the mapping.
             */
            fun fromOrdinal(ordinal: Int): EntryType {
                return EntryType.values()[ordinal]
            }
        }
    }
}
