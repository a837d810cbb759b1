/*
 * Tags option rows as title or account; fromIndex uses the ordinal, so indexes outside 0 and 1
 * throw.
 */
package app.ordering.option

interface Option {
    enum class OptionType {
        TITLE, ACCOUNT_OPTION;

        companion object {
            fun fromIndex(optionType: Int): OptionType {
                return values()[optionType]
            }
        }
    }

    val type: OptionType
}
