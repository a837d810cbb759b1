/*
 * Tags display rows as title or date; fromIndex maps an ordinal back, so 0 gives TITLE.
 */
package app.ordering.option

interface DisplayOption {
    enum class DisplayOptionType {
        TITLE, DATE_OPTION;

        companion object {
            fun fromIndex(optionType: Int): DisplayOptionType {
                return values()[optionType]
            }
        }
    }

    val displayType: DisplayOptionType
}
