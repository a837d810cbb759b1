package app.menu

/**
 * Title row over a list of options; isVisible says whether the options under it are expanded.
 */
class MenuItemOptionTitle(
    val title: String,
    var isVisible: Boolean
) : MenuItem2(ItemType.OPTION_TITLE)
