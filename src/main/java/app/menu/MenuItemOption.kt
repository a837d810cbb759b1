package app.menu

/**
 * One option the user can tick; isAvailable marks it as required.
 */
class MenuItemOption(
    val optionName: String,
    var isSelected: Boolean,
    val isAvailable: Boolean
) : MenuItem2(ItemType.OPTION) {

    fun toggleSelected() {
        isSelected = !isSelected
    }
}
