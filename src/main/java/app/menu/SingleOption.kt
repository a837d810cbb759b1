package app.menu

/**
 * One choice of a MenuItemSingleOption group; itemId doubles as the id of its radio button or
 * checkbox.
 */
class SingleOption(
    val itemId: Int,
    val optionName: String,
    val price: String,
    var isSelected: Boolean
)
