package app.menu

/**
 * One selection group: its name, how many options may be chosen, the options themselves, and
 * whether the card is expanded.
 */
class MenuItemSingleOption(
    val name: String,
    val isHidePrices: Boolean,
    val minSelections: Int,
    val maxSelections: Int,
    val options: List<SingleOption>,
    var isVisible: Boolean
) : MenuItem2(ItemType.SINGLE_OPTION)
