package app.menu

/**
 * Row of the pop-up menu-item screen; itemType picks its layout and view holder.
 */
abstract class MenuItem2(val itemType: ItemType) {

    enum class ItemType {
        HEADER, OPTION_TITLE, OPTION, SINGLE_OPTION, CUSTOMIZATION;

        companion object {
            /**
             * The adapter's view type is the ordinal, so this turns it back into the type.
             */
            fun fromOrdinal(ordinal: Int): ItemType = values()[ordinal]
        }
    }
}
