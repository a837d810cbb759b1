package app.menu

/**
 * Top row: the item's picture, name, price and description; hidePrice hides the price.
 */
class MenuItemHeader(
    val imageUrl: String?,
    val itemName: String,
    val itemPrice: String,
    val itemDescription: String?,
    val hidePrice: Boolean
) : MenuItem2(ItemType.HEADER)
