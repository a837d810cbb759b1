package app.menu

/**
 * Special-instructions row; disallowWriteIn turns the text box off.
 */
class MenuItemCustomization(
    var customization: String,
    val disallowWriteIn: Boolean
) : MenuItem2(ItemType.CUSTOMIZATION)
