package rows

/**
 * One order's details screen: its rows in display order, the receipt link with its title, and
 * whether the user may still cancel the order.
 */
data class OrderDetailsModel(
    val items: List<ListItem>,
    val receiptUrl: String?,
    val receiptTitle: String?,
    val cancelable: Boolean
)
