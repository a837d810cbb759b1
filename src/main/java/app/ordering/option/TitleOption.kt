/*
 * Title row usable in both option and display lists, typed TITLE in each.
 */
package app.ordering.option

class TitleOption(val title: String): Option, DisplayOption {

    override val type = Option.OptionType.TITLE
    override val displayType = DisplayOption.DisplayOptionType.TITLE
}
